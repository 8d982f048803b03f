/*
 * Shows the store's products in a grid view that switches between two-column and one-column
 * layouts, and lets the user sort, filter by size and search them. Every product load goes through
 * GetAllProductsLocalSlide, with a command word and arguments chosen from the fragment arguments,
 * the saved sort value and any search text. Views and helpers are kept in static fields so the
 * static handler, the menu callback and the dialog methods can reach them, which means onAttach,
 * onCreate and onCreateView must run before any of those are used. The display mode and the sort
 * choice are stored in preferences and read back on each use.
 */
package com.solberix.apptuse.slide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.solberix.apptuse.R;
import com.solberix.apptuse.UIApplication;
import com.solberix.apptuse.backgroundtask.GetAllProductsLocalSlide;
import com.solberix.apptuse.clevertap.CTHelper;
import com.solberix.apptuse.databases.DatabaseHelper;
import com.solberix.apptuse.firebase.FirebaseReport;
import com.solberix.apptuse.helper.CustomLogger;
import com.solberix.apptuse.helper.PreferenceHelper;
import com.solberix.apptuse.staticconstant.FontStyle;
import com.solberix.apptuse.staticconstant.StaticConstant;
import com.solberix.apptuse.uihandler.UIHandler;

import java.util.ArrayList;
import java.util.Map;

/*
 * Class to Display top Products (GridView) and Apply Sort and Filter
 * 
 */
public class  HomeFragmentSlide extends Fragment implements View.OnClickListener,SearchView.OnQueryTextListener {
	/**
	 * Root layout inflated in onCreateView and returned to the framework.
	 */
	View view;
   /**
    * Set in onCreateView and read by the static dialog and menu methods, so those only work after
    * the view has been created.
    */
   static Context context;
    /**
     * Written in both onAttach and onCreate; passed to every loading task started from static
     * code.
     */
    static Activity activity;
    /**
     * Static so the handler and the static displaytypeMenu can change its columns and reload it.
     */
    static GridView gvProduct;
	GetAllProductsLocalSlide getAllProductsLocal;
    static TextView tvNoProducts;
    /**
     * Built in onCreateView; label positions must match the stored sort values 0 to 4, because
     * showAlertDialogSort1 saves the tapped index directly.
     */
    static String[] sortOptions = null;
    static SearchView srvSearchView;
    /**
     * Rebuilt from the database each time showAlertDialogSort opens, so it always reflects the
     * current category's variant names.
     */
    static ArrayList<String> sizeList;
    static ArrayList<Boolean> sizeListChecked;
    public MenuItem displaytypeItem, sortItem;
    private static Menu menu;
    String appName;
    static PreferenceHelper preferenceHelper;
    static DatabaseHelper databaseHelper;
    LinearLayout llSearchButtonlayout;
    LinearLayout llViewtypeButton;
    LinearLayout llsortButton;
    ImageView ivtypeView;
    /**
     * Fragment arguments; null means the whole catalogue, while a category_id key limits loading
     * to that category and enables the sort and filter buttons.
     */
    static Bundle bundle;
    private String appKeyFlurry = "", appKeyGoogleAnalytics = "";
    private Map<String, String> infoDetails;
    static TextView tvAppHeader;
    RelativeLayout rlUpperButtonInner;
    boolean flagDisplay;
    /**
     * Only message 10 does work: it hides and invalidates the grid, then reloads it through
     * callAdapter with the layout just chosen.
     */
    static UIHandler handler = new UIHandler() {
		
		@Override
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
			case 10:
				
				gvProduct.setVisibility(View.GONE);
				gvProduct.invalidateViews();
				callAdapter(); 
				break;
			default:
				break;
			}
		}
	};
	
    /**
     * Picks the load command from the sort value and the arguments. For example, with no bundle
     * and value 3 it runs execute("sort", "3"); with category_id 12 and value 0 it runs
     * execute("category", "12"). A bundle without category_id starts no load. The stored sort
     * value must parse as an integer.
     */
    private static void callAdapter() {
    	int valInt = Integer.parseInt(preferenceHelper.getPreference("sortOptionValue"));
    	CustomLogger.showLog("home", "inside callAdapter with options :" + valInt);
    	
    	if (bundle == null) {
    		if (valInt==0) {
    			CustomLogger.showLog("Alpha","bundle is null : " + (bundle == null));
			    new GetAllProductsLocalSlide(activity, gvProduct, tvNoProducts).execute();
    		}else {
    			CustomLogger.showLog("Alpha", " sort options :" + valInt );
    			new GetAllProductsLocalSlide(activity, gvProduct, tvNoProducts).execute("sort", "" + valInt);
    		}
		}else {
			if    (bundle.containsKey("category_id")) {
				
				if (valInt==0) {
					String value = String.valueOf(bundle.getInt("category_id"));
					CustomLogger.showLog("Alpha", " category_id  : " + value);
					new GetAllProductsLocalSlide(activity, gvProduct, tvNoProducts).execute("category",value);
				}else {
					String value = String.valueOf(bundle.getInt("category_id"));
					CustomLogger.showLog("Alpha", " sort_options :" + valInt);
					new GetAllProductsLocalSlide(activity, gvProduct, tvNoProducts).execute("sortcategory",value,""+valInt);
				}
				
			}
		}
        handler.sendEmptyMessage(20);
    }

	/* Home Page Default Constructor */
    public HomeFragmentSlide() {
        // Required empty public constructor
    }

    
    
    /**
     * Stores the arguments and helpers that onCreateView and the static methods depend on;
     * setHasOptionsMenu makes the framework call onCreateOptionsMenu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	activity=getActivity();
    	bundle=getArguments();
    	databaseHelper=DatabaseHelper.getInstance(getActivity());
    	preferenceHelper=new PreferenceHelper(getActivity());
	appKeyGoogleAnalytics = preferenceHelper.getPreference("android_ga_code");
	setHasOptionsMenu(true);
	appKeyFlurry = preferenceHelper.getPreference("android_flurry_code");
    }
    
    /**
     * The analytics calls are wrapped so that any exception they throw is swallowed and the screen
     * still starts.
     */
    @Override
    public void onStart() {
	super.onStart();
	CustomLogger.showLog("Application", "On Start of Home Page");
	try {
		GoogleAnalytics.getInstance(getActivity()).reportActivityStart(getActivity());
		UIApplication.gAnalytics.trackScreen("Home Screen");
		FlurryAgent.onStartSession(getActivity(), appKeyFlurry);
		FlurryAgent.logEvent("Home Screen Android");
	} catch (Exception e) {
	}
    }

    /**
     * Ends the sessions opened in onStart, and hides the soft keyboard when a view has focus so it
     * does not stay open after leaving the page.
     */
    @Override
    public void onStop() {
	super.onStop();
	GoogleAnalytics.getInstance(getActivity()).reportActivityStop(getActivity());
	FlurryAgent.onEndSession(getActivity());
	InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	if (getActivity().getCurrentFocus() != null) {
	    inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
	}
	CustomLogger.showLog("india", "setting done on close individual page");
    }
    
    /**
     * Adjusts the menu it is given: hides the banner search item, shows search, display type and
     * sort, and tints their icons with the configured top text colour using MULTIPLY.
     */
    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	    
    	MenuItem itemSortMenu = menu.findItem(R.id.sortMenu); 
	    MenuItem itemDisplayMenu = menu.findItem(R.id.displaytypeMenu);
	    MenuItem itemSearchMenu = menu.findItem(R.id.SearchMenu);
	    menu.findItem(R.id.BannerSearchMenu).setVisible(false);
		itemSearchMenu.setVisible(true);
		itemDisplayMenu.setVisible(true);
		itemSortMenu.setVisible(true);
		appName = preferenceHelper.getPreference("StoreTitleName");
	    SlidingActivity.setTvAppName(appName);
	    Drawable searchDrawable = context.getResources().getDrawable(R.drawable.ic_search_white_24dp);
		searchDrawable.setColorFilter(Color.parseColor(StaticConstant.ColorConfig.top_text),Mode.MULTIPLY);  
		itemSearchMenu.setIcon(searchDrawable);
			// The display icon shows the current mode: 15 grid, 16 list, 17 picture; any other
			// value leaves the icon unchanged.
			int val = Integer.parseInt(preferenceHelper.getPreference("DisplayTypeValue"));
			switch (val) {
			case 15:
				Drawable drawable = context.getResources().getDrawable(R.drawable.ic_home_displaytype_grid);
				drawable.setColorFilter(Color.parseColor(StaticConstant.ColorConfig.top_text), Mode.MULTIPLY);
				itemDisplayMenu.setIcon(drawable);
				break;
			case 16:
				Drawable drawable1 = context.getResources().getDrawable(R.drawable.ic_home_displaytype_list);
				drawable1.setColorFilter(Color.parseColor(StaticConstant.ColorConfig.top_text), Mode.MULTIPLY);
				itemDisplayMenu.setIcon(drawable1);
				break;
			case 17:
				Drawable drawable2 = context.getResources().getDrawable(R.drawable.ic_home_pictureview);
				drawable2.setColorFilter(Color.parseColor(StaticConstant.ColorConfig.top_text), Mode.MULTIPLY);
				itemDisplayMenu.setIcon(drawable2);
				break;
			default:
				break;
			}
	    // Registers this fragment so each edit in the search box reaches onQueryTextChange.
	    srvSearchView = (SearchView) menu.findItem(R.id.SearchMenu).getActionView();
	    srvSearchView.setOnQueryTextListener(HomeFragmentSlide.this);
	    
	}
    
    /**
     * Saves the first visible position as a string so onCreateView can scroll back; for example,
     * 14 saved here becomes setSelection(14) later.
     */
    @Override
	public void onPause() {
		super.onPause();

	int index = gvProduct.getFirstVisiblePosition();
		preferenceHelper.savePreference("scrollindex", "" + index);
		CustomLogger.showLog("house", "onpause index : " + index);
	}
    
    @Override
    public View onCreateView(final LayoutInflater inflater,final ViewGroup container, final Bundle savedInstanceState) {
	
	super.onCreate(savedInstanceState);
	context = getActivity();
	
	// The app name is read from a different preference key in demo builds.
	if(StaticConstant.isDemo)
	{
		appName  = preferenceHelper.getPreference(StaticConstant.DemoHash.Appname);
	}else
	{		
		appName  = preferenceHelper.getPreference(StaticConstant.Hash.Appname);
	}
	
	CTHelper.eventPageView("Store Home");
	
	// Label order defines the sort numbering used everywhere else: index 0 is default and index 4
	// is price high to low.
	sortOptions = new String[] { 
				    context.getString(R.string.default_), 
				    context.getString(R.string.namea_z),
				    context.getString(R.string.namez_a), 
				    context.getString(R.string.pricelow_h),
				    context.getString(R.string.priceh_l) };

	handler.setApplicationContext(context);
	/* Inflate the layout for this fragment */
	view = inflater.inflate(R.layout.fragment_home,container, false);
	
	// Seeds grid mode (15) when nothing is stored yet, so later parseInt calls on DisplayTypeValue
	// get a number.
	if (preferenceHelper.getName("DisplayTypeValue")==null) {
		preferenceHelper.saveName("DisplayTypeValue", "15");//grid
	}
	
	rlUpperButtonInner = view.findViewById(R.id.rlUpperButtonInner);
	gvProduct = view.findViewById(R.id.gvProduct);
	tvNoProducts = view.findViewById(R.id.tvNoProducts);
	llsortButton = view.findViewById(R.id.llsortButton);
	llViewtypeButton = view.findViewById(R.id.llViewtypeButton);
	ivtypeView = view.findViewById(R.id.ivtypeView);
	llsortButton.setOnClickListener(this);
	llViewtypeButton.setOnClickListener(this);
	// The in-page sort dialog needs a category, so the buttons show on a category screen only.
	if (bundle != null) {
		rlUpperButtonInner.setVisibility(View.VISIBLE);
	}
    tvNoProducts.setTypeface(FontStyle.thinFont);
    // The column layout is set before callAdapter starts loading so items are laid out in the
    // saved mode.
    setDisplayView();
	callAdapter();
	// Restores the position saved in onPause; this runs after callAdapter has only started the
	// load.
	if (preferenceHelper.containsPreference("scrollindex")) {
		int index = Integer.parseInt(preferenceHelper.getPreference("scrollindex"));
		CustomLogger.showLog("house", "oncreateview index : " + index);
		gvProduct.setSelection(index);
	}
	
	FirebaseReport.showLog("HomeFragmentSlide onCreateview");
	return view;
    
    
    }

    	/* Display View Function */
    public  void setDisplayView() {
        // DisplayTypeValue = 15 (Grid),16 (Listview),17 (Picture View)
        int val = Integer.parseInt(preferenceHelper.getPreference("DisplayTypeValue"));
        // Grid mode gets two columns; list and picture modes get one. An unknown value leaves the
        // grid as it was.
        switch (val) {
            case 15:
                gvProduct.setNumColumns(2);
                gvProduct.setVerticalSpacing(2);
                break;
            case 16:
                gvProduct.setNumColumns(1);
                gvProduct.setVerticalSpacing(1);
                break;
            case 17:
                gvProduct.setNumColumns(1);
                gvProduct.setVerticalSpacing(1);
                break;

            default:
                break;
            }
    }

    /**
     * Sets the static activity as soon as the fragment attaches, before onCreate runs.
     */
    @Override
    public void onAttach(Activity activity) {
		super.onAttach(activity);
		HomeFragmentSlide.activity =activity;
    }
    
    /**
     * Returns true for every item, so no item reaches other handlers; only the home item does
     * work, hiding the keyboard.
     */
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    	InputMethodManager inputManager;
			switch (item.getItemId()) {
			case android.R.id.home:
			    inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			    if (getActivity().getCurrentFocus() != null) {
			        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			    }
			    break;
			}
			return true;
    }

	/**
	 * The view-type button cycles modes 15 to 17 to 16 and back to 15, saving the new value,
	 * showing that mode's icon and column count, then posting message 10 to reload.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.llsortButton:
			showAlertDialogSort();
			break;
		case R.id.llViewtypeButton:
			int val = Integer.parseInt(preferenceHelper.getPreference("DisplayTypeValue"));
			switch (val) {
			case 15:
				Drawable drawable0 = context.getResources().getDrawable(R.drawable.ic_home_pictureview);
				drawable0.setColorFilter(Color.parseColor(StaticConstant.ColorConfig.top_text), Mode.MULTIPLY);
				ivtypeView.setBackground(drawable0);
				preferenceHelper.saveName("DisplayTypeValue", "17");
				gvProduct.setVisibility(View.GONE);
				gvProduct.invalidateViews();
				gvProduct.setNumColumns(1);
				gvProduct.setVerticalSpacing(2);
				handler.sendEmptyMessage(10);
				break;
			case 16:
				Drawable drawable = context.getResources().getDrawable(R.drawable.ic_home_displaytype_grid);
				drawable.setColorFilter(Color.parseColor(StaticConstant.ColorConfig.top_text), Mode.MULTIPLY);
				ivtypeView.setBackground(drawable);
				preferenceHelper.saveName("DisplayTypeValue", "15");
				gvProduct.setVisibility(View.GONE);
				gvProduct.invalidateViews();
				gvProduct.setNumColumns(2);
				gvProduct.setVerticalSpacing(2);
				handler.sendEmptyMessage(10);
				break;
			case 17:
				Drawable drawable1 = context.getResources().getDrawable(R.drawable.ic_home_displaytype_list);
				drawable1.setColorFilter(Color.parseColor(StaticConstant.ColorConfig.top_text), Mode.MULTIPLY);
				ivtypeView.setBackground(drawable1);
				preferenceHelper.saveName("DisplayTypeValue", "16");
				gvProduct.setVisibility(View.GONE);
				gvProduct.invalidateViews();
				gvProduct.setNumColumns(1);
				gvProduct.setVerticalSpacing(1);
				handler.sendEmptyMessage(10);
				break;
			
			default:
				break;
			}
			
			break;
		default:
			break;
		}
}

	/**
	 * Same 15 to 17 to 16 cycle as the view-type button, but it sets the icon on the given menu
	 * item instead. It is static so it can be called with only the item.
	 */
	public static void displaytypeMenu(MenuItem item) {
            int val = Integer.parseInt(preferenceHelper.getPreference("DisplayTypeValue"));
        
            switch (val) {
            case 15:
			Drawable drawable0 = context.getResources().getDrawable(R.drawable.ic_home_pictureview);
			drawable0.setColorFilter(Color.parseColor(StaticConstant.ColorConfig.top_text), Mode.MULTIPLY);
			item.setIcon(drawable0);
			preferenceHelper.saveName("DisplayTypeValue", "17");
			
			gvProduct.setVisibility(View.GONE);
			gvProduct.invalidateViews();
			gvProduct.setNumColumns(1);
			gvProduct.setVerticalSpacing(2);
			handler.sendEmptyMessage(10);
               break;
            case 16:
			Drawable drawable = context.getResources().getDrawable(R.drawable.ic_home_displaytype_grid);
			drawable.setColorFilter(Color.parseColor(StaticConstant.ColorConfig.top_text), Mode.MULTIPLY);
			item.setIcon(drawable);
			preferenceHelper.saveName("DisplayTypeValue", "15");
			
			gvProduct.setVisibility(View.GONE);
			gvProduct.invalidateViews();
			gvProduct.setNumColumns(2);
			gvProduct.setVerticalSpacing(2);
			handler.sendEmptyMessage(10);
               break;
            case 17:
			Drawable drawable1 = context.getResources().getDrawable(R.drawable.ic_home_displaytype_list);
			drawable1.setColorFilter(Color.parseColor(StaticConstant.ColorConfig.top_text), Mode.MULTIPLY);
			item.setIcon(drawable1);
			preferenceHelper.saveName("DisplayTypeValue", "16");
			
			gvProduct.setVisibility(View.GONE);
			gvProduct.invalidateViews();
			gvProduct.setNumColumns(1);
			gvProduct.setVerticalSpacing(1);
			handler.sendEmptyMessage(10);
                break;
            
               
            default:
                break;
            }
    }
    
    /**
     * Single-choice sort dialog that saves the tapped index as the sort value; tapping the third
     * label saves "2". It then reloads and closes.
     */
    public static void showAlertDialogSort1() {
	
	int valInt = Integer.parseInt(preferenceHelper.getPreference("sortOptionValue"));
	 new AlertDialog.Builder(context,R.style.AppCompatAlertDialogStyle)
	.setTitle(R.string.sort).setSingleChoiceItems(sortOptions, valInt, new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			preferenceHelper.saveName("sortOptionValue", "" + which);
			callAdapter();
			
			dialog.dismiss();
			
		}
	    }).setCancelable(true).show();
    }
    
    /**
     * Combined sort and size dialog. It reads bundle.getInt, so it needs non-null arguments, which
     * is why its button is only shown on category screens.
     */
    public static void showAlertDialogSort() {
	
	final Dialog dialog = new Dialog(context,R.style.AppCompatAlertDialogStyle);
	dialog.setContentView(R.layout.custom_alert_filter);
	
	
	// Variant names for the current category; names containing "Default Title" are skipped, so a
	// category with only default variants gets no checkboxes.
	Cursor cursor = databaseHelper.getVariantsNameList(String.valueOf(bundle.getInt("category_id")));
	sizeList = new ArrayList<String>();
    sizeListChecked = new ArrayList<Boolean>();
    if (cursor.getCount() != 0) {
		while (cursor.moveToNext()) {
		    if (!cursor.getString(0).contains("Default Title")) {
		    	CustomLogger.showLog("showAlertDialogSort", ""+cursor.getString(0));
		    	sizeList.add(cursor.getString(0));
		    	sizeListChecked.add(true);
			}
		    
		}
	}
    // The cursor is closed once the names are copied into sizeList, before any views are built.
    cursor.close();
    
    final LinearLayout llCheckBox = dialog.findViewById(R.id.llCheckBox);
    llCheckBox.removeAllViews();
    
    for (int i = 0; i < sizeList.size(); i++) {
    	
    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	View childView = inflater.inflate(R.layout.crow_checkbox_sizefilter, null, false);
	final CheckBox cbSize = childView.findViewById(R.id.cbSize);
	
	// Both the checked and the default state map to the accent colour, so the box keeps one tint
	// whether ticked or not.
	int[][] states = new int[][] { new int[] { android.R.attr.state_checked },new int[] {} };

	int accentColor = context.getResources().getColor(R.color.appaccentcolor);
	int[] colors = new int[] { accentColor, accentColor };
	ColorStateList tintList = new ColorStateList(states, colors);
	CompoundButtonCompat.setButtonTintList(cbSize, tintList);
	
	
	/*Setting Each child View with respect to the data provided by list */
	cbSize.setText(sizeList.get(i));
	
	// StaticConstant.sizeArray outlives the dialog, so sizes ticked earlier show as ticked when it
	// reopens.
	if (StaticConstant.sizeArray.contains(sizeList.get(i))) {
	    cbSize.setChecked(true);
	}
	

	// Each toggle edits the shared sizeArray at once; closing the dialog without Done does not
	// undo it.
	cbSize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		    if (isChecked) {
		    	StaticConstant.sizeArray.add(cbSize.getText().toString());
			
		    } else {
		    		StaticConstant. sizeArray.remove(cbSize.getText().toString());
		    }
		}
	    });
	
	llCheckBox.addView(childView);
    }
    
        dialog.setCancelable(true);
	Button dialogCloseButton = dialog.findViewById(R.id.btnDone);
	final RadioGroup rgSort=dialog.findViewById(R.id.rgSortButton);
	final RadioButton rbDefault=dialog.findViewById(R.id.rbDefault);
	final RadioButton rbatoz=dialog.findViewById(R.id.rbatoz);
	final RadioButton rbztoa=dialog.findViewById(R.id.rbztoa);
	final RadioButton rbpriceHigh=dialog.findViewById(R.id.rbpriceHigh);
	final RadioButton rbpriceLow=dialog.findViewById(R.id.rbpriceLow);
	
	CustomLogger.showLog("sizearray", "...."+StaticConstant.sizeArray.toString());
	
	
	// 0:Default, 1:NameA_Z, 2:NameZ_A, 3:PriceLowH, 4:PriceH_L
	switch (Integer.parseInt(preferenceHelper.getPreference("sortOptionValue"))) {
	case 0:	rbDefault.setChecked(true);
		break;
	case 1:	rbatoz.setChecked(true);
		break;
	case 2:	rbztoa.setChecked(true);
		break;
	case 3:	rbpriceLow.setChecked(true);
		break;
	case 4:	rbpriceHigh.setChecked(true);
		break;
	default:
		break;
	}
	
	
	// Done maps the checked radio back to values 0 to 4, saves that value, reloads through
	// callAdapter and dismisses. An id matching no case keeps the old value.
	dialogCloseButton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			RadioButton rbSortSelected = dialog.findViewById(rgSort.getCheckedRadioButtonId());
			
			CustomLogger.showLog("sizearray","size: "+StaticConstant.sizeArray.size());
			switch (rbSortSelected.getId()) {
			case R.id.rbDefault: preferenceHelper.saveName("sortOptionValue", "0");
				break;
			case R.id.rbatoz: preferenceHelper.saveName("sortOptionValue", "1");
				break;
			case R.id.rbztoa: preferenceHelper.saveName("sortOptionValue", "2");
				break;
			case R.id.rbpriceLow: preferenceHelper.saveName("sortOptionValue", "3");
				break;
			case R.id.rbpriceHigh: preferenceHelper.saveName("sortOptionValue", "4");
				break;
			default:break;
			}
				callAdapter();
				dialog.dismiss();
		}
	    });
	
	dialog.show();
        
        
    }




	/**
	 * Starts a new load on every text change. Empty text returns to the plain list, sorted when
	 * the value is not 0; otherwise it searches, for example "shi" with value 2 runs
	 * execute("sortsearch", "shi", "2").
	 */
	@Override
	public boolean onQueryTextChange(String newText) {
		int  valInt = Integer.parseInt(preferenceHelper.getPreference("sortOptionValue"));
		
		if (newText.length()==0) {
			CustomLogger.showLog("home", "inside callAdapter with options :" + valInt);
    	
			if (valInt==0) {
				CustomLogger.showLog("Alpha","bundle is null : " + (bundle == null));
				new GetAllProductsLocalSlide(getActivity(), gvProduct, tvNoProducts).execute();
			}else {
				CustomLogger.showLog("Alpha", " sort options :" + valInt );
				new GetAllProductsLocalSlide(getActivity(), gvProduct, tvNoProducts).execute("sort", "" + valInt);
			}
		}else {
			CustomLogger.showLog("home", "inside callAdapter with options :" + valInt);
			if (valInt==0) {
				CustomLogger.showLog("Alpha","searchbundle is null : " + (bundle == null));
				new GetAllProductsLocalSlide(getActivity(), gvProduct, tvNoProducts).execute("search",newText);
			}else {
				CustomLogger.showLog("Alpha", "sortsearch sort options :" + valInt );
				new GetAllProductsLocalSlide(getActivity(), gvProduct, tvNoProducts).execute("sortsearch",newText,""+valInt);
			}
		}
		
		
		return true;
	}




	/**
	 * Returning false leaves the submit to the SearchView's default handling; results were already
	 * updated in onQueryTextChange.
	 */
	@Override
	public boolean onQueryTextSubmit(String query) {
		
		 CustomLogger.showLog("Search", " This is the text abourt asjhdals"+query);
		return false;
	}
    
    
}
