/*
 * Robolectric tests drive SlidingActivity and its HomeFragmentSlide against the real local catalog
 * database, checking which products the grid lists, in what order, and how menus, dialogs,
 * preferences and analytics respond. setUp runs async tasks inline and wipes the static size
 * filter and both tables, because they outlive a test. Each test writes its catalog before open()
 * builds the activity, since the grid loads while the activity is created. titles() idles the main
 * looper before reading the adapter, so results posted back by a task are in place.
 */
package com.solberix.apptuse.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.solberix.apptuse.R;
import com.solberix.apptuse.databases.DatabaseHelper;
import com.solberix.apptuse.helper.PreferenceHelper;
import com.solberix.apptuse.staticconstant.StaticConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentSlideTest {
    /**
     * The application context also builds the DatabaseHelper singleton, so the tests and the app
     * share one database.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<SlidingActivity> controller;
    private SlidingActivity activity;

    @Before
    public void setUp() {
        // doInBackground runs at once on the calling thread; onPostExecute is still posted to the
        // paused main looper, which is why titles() idles it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A phone in use is in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The size filter and the catalog helper are static: they outlive a test.
        StaticConstant.sizeArray.clear();
        // Opening for writing creates both tables on first use, so the deletes always find them.
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        // A null where clause removes every row.
        db.delete("products", null, null);
        db.delete("variants", null, null);
    }

    /* Shirt, Apron and Coat in category 1, Boots in 2; prices tell numbers from text apart. */
    private void writeCatalog() {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        // Insertion gives catalog order Shirt, Apron, Coat, Boots. Sorted by price as numbers:
        // Apron 9.5, Shirt 24.5, Boots 80, Coat 120; compared as text, "120" would come before
        // "80".
        Object[][] products = { { 1, "Shirt", 24.5, 1 }, { 2, "Apron", 9.5, 1 }, { 3, "Coat", 120, 1 }, { 4, "Boots", 80, 2 } };
        for (Object[] product : products) {
            db.execSQL("INSERT INTO products VALUES (?, ?, ?, ?)", product);
        }
        // Category 1's distinct variant names are S, M, Default Title and L; the size dialog lists
        // S, M, L, so Default Title is dropped, and 42 belongs only to Boots in category 2.
        Object[][] variants = { { 1, "S" }, { 1, "M" }, { 2, "Default Title" }, { 3, "M" }, { 3, "L" }, { 4, "42" } };
        for (Object[] variant : variants) {
            db.execSQL("INSERT INTO variants VALUES (?, ?)", variant);
        }
    }

    private void open(Intent intent) {
        // setup() creates, starts, resumes and shows the activity, which starts the grid's first
        // load.
        controller = Robolectric.buildActivity(SlidingActivity.class, intent).setup();
        activity = controller.get();
        // As on the Android this code was written for, the new window's focused view is current.
        shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
    }

    private void openCategory(int categoryId) {
        // The category_id extra reaches the fragment as its arguments and turns the home screen
        // into a category screen.
        open(new Intent(context, SlidingActivity.class).putExtra("category_id", categoryId));
    }

    private GridView grid() {
        return activity.findViewById(R.id.gvProduct);
    }

    private List<String> titles() {
        // Delivers pending onPostExecute calls and layout first, or the adapter could be missing
        // or stale.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < grid().getAdapter().getCount(); i++) {
            // Column 1 is title, since the query returns _id, title and price.
            titles.add(((Cursor) grid().getAdapter().getItem(i)).getString(1));
        }
        return titles;
    }

    private Menu menu() {
        // The menu lives on the toolbar that SlidingActivity sets as its action bar.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private String preference(String key) {
        // A key never saved reads "".
        return new PreferenceHelper(context).getPreference(key);
    }

    @Test
    public void homeScreenShowsEveryProductWithTheStoreTitle() {
        writeCatalog();
        new PreferenceHelper(context).saveName("StoreTitleName", "Corner Store");
        // No intent means no extras: the home screen with every category.
        open(null);

        assertEquals(Arrays.asList("Shirt", "Apron", "Coat", "Boots"), titles());
        // Display type 15 is the grid, the only one with two columns, as the cycle test shows.
        assertEquals(2, grid().getNumColumns());
        assertEquals("15", preference("DisplayTypeValue"));
        // Cells exist only after layout, which titles() ran; text2 carries the price.
        TextView firstCell = grid().getChildAt(0).findViewById(android.R.id.text2);
        assertEquals("24.5", firstCell.getText().toString());
        // The app bar title comes from the StoreTitleName preference.
        assertEquals("Corner Store", ((TextView) activity.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoProducts).getVisibility());
        // The upper button bar is hidden on the home screen and shown on a category screen.
        assertEquals(View.GONE, activity.findViewById(R.id.rlUpperButtonInner).getVisibility());
    }

    @Test
    public void emptyCatalogShowsNoProducts() {
        // setUp left both tables empty.
        open(null);

        assertEquals(0, titles().size());
        // A cursor with zero rows shows the no-products label.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoProducts).getVisibility());

        // No view can take focus here: going home and stopping must not crash.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        controller.pause().stop();
    }

    @Test
    public void nextOpeningScrollsBackToThePausedPosition() {
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        // 60 products, with ids and prices 0 to 59, all in category 1.
        for (int i = 0; i < 60; i++) {
            db.execSQL("INSERT INTO products VALUES (?, ?, ?, ?)", new Object[] { i, "Product " + i, i, 1 });
        }
        open(null);
        // titles() then idles the looper so the grid scrolls to position 20.
        grid().setSelection(20);
        titles();
        controller.pause();
        // Pausing saves the first visible position as text.
        assertEquals("20", preference("scrollindex"));

        // The new activity reads the same preferences and scrolls back to 20.
        open(null);
        titles();
        assertEquals(20, grid().getFirstVisiblePosition());
    }

    @Test
    public void categoryScreenShowsThatCategoryOnly() {
        writeCatalog();
        openCategory(1);

        assertEquals(Arrays.asList("Shirt", "Apron", "Coat"), titles());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlUpperButtonInner).getVisibility());
    }

    @Test
    public void displayTypeCyclesGridPictureList() {
        writeCatalog();
        openCategory(1);
        // From grid (15) each tap moves on: picture 17 with one column, list 16 with one column,
        // then grid 15 with two.
        int[] values = { 17, 16, 15 };
        int[] icons = { R.drawable.ic_home_pictureview, R.drawable.ic_home_displaytype_list, R.drawable.ic_home_displaytype_grid };
        int[] columns = { 1, 1, 2 };
        for (int i = 0; i < values.length; i++) {
            // Goes through onOptionsItemSelected, as a tap on the menu item would.
            menu().performIdentifierAction(R.id.displaytypeMenu, 0);

            assertEquals(icons[i], shadowOf(menu().findItem(R.id.displaytypeMenu).getIcon()).getCreatedFromResId());
            assertEquals("" + values[i], preference("DisplayTypeValue"));
            // Each switch reloads the grid, still with all three category 1 products.
            assertEquals(3, titles().size());
            assertEquals(columns[i], grid().getNumColumns());
            assertEquals(View.VISIBLE, grid().getVisibility());
        }

        // The display type button in the upper bar also advances the cycle, 15 to 17, and shows
        // the new type's icon beside it.
        activity.findViewById(R.id.llViewtypeButton).performClick();

        assertEquals(R.drawable.ic_home_pictureview, shadowOf(activity.findViewById(R.id.ivtypeView).getBackground()).getCreatedFromResId());
        assertEquals("17", preference("DisplayTypeValue"));
        assertEquals(3, titles().size());
        assertEquals(View.VISIBLE, grid().getVisibility());
    }

    @Test
    public void sortListOrdersByEachOption() {
        writeCatalog();
        open(null);
        List<List<String>> orders = Arrays.asList(
                Arrays.asList("Apron", "Boots", "Coat", "Shirt"),
                Arrays.asList("Shirt", "Coat", "Boots", "Apron"),
                Arrays.asList("Apron", "Shirt", "Boots", "Coat"),
                Arrays.asList("Coat", "Boots", "Shirt", "Apron"),
                Arrays.asList("Shirt", "Apron", "Coat", "Boots"));
        for (int i = 0; i < orders.size(); i++) {
            // Options go 1, 2, 3, 4, 0, so the last pass returns to catalog order after the
            // preference held 4.
            int option = (i + 1) % 5;
            menu().performIdentifierAction(R.id.sortMenu, 0);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The clicked position is the sort code, saved as text; for example 3 orders by price:
            // Apron, Shirt, Boots, Coat.
            dialog.getListView().performItemClick(null, option, option);

            assertEquals("" + option, preference("sortOptionValue"));
            assertEquals(orders.get(i), titles());
        }
    }

    @Test
    public void sizeFilterKeepsProductsWithATickedVariant() {
        writeCatalog();
        openCategory(1);

        // On a category screen the sort menu opens the dialog with size checkboxes.
        menu().performIdentifierAction(R.id.sortMenu, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout checkBoxes = dialog.findViewById(R.id.llCheckBox);
        List<String> sizes = new ArrayList<String>();
        for (int i = 0; i < checkBoxes.getChildCount(); i++) {
            sizes.add(((CheckBox) checkBoxes.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("S", "M", "L"), sizes);
        CheckBox large = (CheckBox) checkBoxes.getChildAt(2);
        // Checkbox tint follows the app's accent colour.
        assertEquals(context.getColor(R.color.appaccentcolor), CompoundButtonCompat.getButtonTintList(large).getDefaultColor());
        large.setChecked(true);
        dialog.findViewById(R.id.rbatoz).performClick();
        // Done applies both choices: sort 1 (A-Z), and with L ticked only Coat has a matching
        // variant.
        dialog.findViewById(R.id.btnDone).performClick();

        assertEquals("1", preference("sortOptionValue"));
        assertEquals(Arrays.asList("Coat"), titles());

        // The upper bar's sort button reopens the same dialog.
        activity.findViewById(R.id.llsortButton).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        large = (CheckBox) ((LinearLayout) dialog.findViewById(R.id.llCheckBox)).getChildAt(2);
        // The static size filter still holds L, so the box comes back ticked.
        assertTrue(large.isChecked());
        large.setChecked(false);
        // An empty size filter drops that condition, so all of category 1 returns in A-Z order.
        dialog.findViewById(R.id.btnDone).performClick();

        assertEquals(Arrays.asList("Apron", "Coat", "Shirt"), titles());
    }

    @Test
    public void searchShowsMatchingNamesAndClearingShowsAll() {
        writeCatalog();
        open(null);
        // The search box is the SearchMenu item's action view.
        SearchView searchView = (SearchView) menu().findItem(R.id.SearchMenu).getActionView();

        // setQuery without submitting still fires the text listener; "oa" matches by LIKE %oa%, so
        // only Coat.
        searchView.setQuery("oa", false);
        assertEquals(Arrays.asList("Coat"), titles());

        // The sort preference is read at each search, so code 2 (Z-A) applies to the next query.
        new PreferenceHelper(context).saveName("sortOptionValue", "2");
        searchView.setQuery("o", false);
        // "o" matches Coat, Boots and Apron, not Shirt.
        assertEquals(Arrays.asList("Coat", "Boots", "Apron"), titles());

        searchView.setQuery("", false);
        // An empty query lists every product, still Z-A.
        assertEquals(Arrays.asList("Shirt", "Coat", "Boots", "Apron"), titles());
    }

    @Test
    public void analyticsReportStartAndStop() {
        writeCatalog();
        open(null);
        // Starting and stopping the activity produces every analytics call that the asserts below
        // look for.
        controller.pause().stop();

        String log = "";
        // The analytics classes log each call, so the log shows what was reported.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log += item.tag + ": " + item.msg + "\n";
        }
        // getLocalClassName drops the package prefix com.solberix.apptuse, leaving
        // slide.SlidingActivity.
        assertTrue(log, log.contains("GoogleAnalytics: activity start slide.SlidingActivity"));
        assertTrue(log, log.contains("on screen Home Screen"));
        assertTrue(log, log.contains("FlurryAgent: event Home Screen Android"));
        assertTrue(log, log.contains("CleverTapAPI: event Page View {Page Name=Store Home}"));
        assertTrue(log, log.contains("FirebaseCrash: HomeFragmentSlide onCreateview"));
        assertTrue(log, log.contains("GoogleAnalytics: activity stop slide.SlidingActivity"));
        assertTrue(log, log.contains("FlurryAgent: session end"));
    }

    @Test
    public void leavingHidesTheKeyboard() {
        writeCatalog();
        open(null);
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Raises the keyboard for the view that open() made current.
        inputMethodManager.showSoftInput(activity.getCurrentFocus(), 0);

        // The home button must hide it.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertFalse(shadowOf(inputMethodManager).isSoftInputVisible());

        inputMethodManager.showSoftInput(activity.getCurrentFocus(), 0);
        // Pausing and stopping must hide it too.
        controller.pause().stop();
        assertFalse(shadowOf(inputMethodManager).isSoftInputVisible());
    }
}
