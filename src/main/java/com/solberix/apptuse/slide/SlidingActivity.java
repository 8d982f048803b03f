/*
 * onCreate seeds the default sort code before adding the fragment, and menu clicks go to static
 * methods of HomeFragmentSlide, not to the fragment instance.
 */
package com.solberix.apptuse.slide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.solberix.apptuse.R;
import com.solberix.apptuse.helper.PreferenceHelper;

/*
 * The launcher activity: the app bar with the store's title and menu, and HomeFragmentSlide, which
 * takes this activity's extras (category_id for a category screen) as its arguments.
 */
public class SlidingActivity extends AppCompatActivity {
    /**
     * Static so setTvAppName can be called without a reference to the activity; each onCreate
     * repoints it at the newest activity's view.
     */
    static TextView tvAppName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliding);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvAppName = findViewById(R.id.tvAppName);
        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        // Seeds "0", catalog order, only when absent, so a sort picked earlier survives a restart.
        if (!preferenceHelper.containsPreference("sortOptionValue")) {
            preferenceHelper.savePreference("sortOptionValue", "0");
        }
        // After a recreate the fragment manager restores the fragment itself; adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            Fragment fragment = new HomeFragmentSlide();
            // A launch without extras, like the home screen, gives the fragment null arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    /**
     * Needs an onCreate to have set tvAppName first.
     */
    public static void setTvAppName(String name) {
        tvAppName.setText(name);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.sortMenu:
            // A null bundle picks the plain sort list; otherwise the dialog with size checkboxes
            // opens, as on the category screen.
            if (HomeFragmentSlide.bundle == null) {
                HomeFragmentSlide.showAlertDialogSort1();
            } else {
                HomeFragmentSlide.showAlertDialogSort();
            }
            return true;
        case R.id.displaytypeMenu:
            // The item is passed so its icon can change with each display type.
            HomeFragmentSlide.displaytypeMenu(item);
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }
}
