package com.solberix.apptuse.backgroundtask;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.solberix.apptuse.databases.DatabaseHelper;
import com.solberix.apptuse.staticconstant.StaticConstant;

/*
 * Loads the local catalog's products into the grid, each cell its name and price. execute() takes
 * nothing (all products), ("sort", code), ("category", id), ("sortcategory", id, code),
 * ("search", text) or ("sortsearch", text, code); the sizes in StaticConstant.sizeArray apply to all.
 */
public class GetAllProductsLocalSlide extends AsyncTask<String, Void, Cursor> {
    private Activity activity;
    private GridView gridView;
    private TextView tvNoProducts;

    public GetAllProductsLocalSlide(Activity activity, GridView gridView, TextView tvNoProducts) {
        this.activity = activity;
        this.gridView = gridView;
        this.tvNoProducts = tvNoProducts;
    }

    @Override
    protected Cursor doInBackground(String... params) {
        String type = params.length == 0 ? "" : params[0];
        String categoryId = type.endsWith("category") ? params[1] : null;
        String search = type.endsWith("search") ? params[1] : null;
        int sort = type.startsWith("sort") ? Integer.parseInt(params[params.length - 1]) : 0;
        Cursor cursor = DatabaseHelper.getInstance(activity).getProducts(categoryId, search, sort, StaticConstant.sizeArray);
        cursor.getCount(); // runs the query here, off the main thread
        return cursor;
    }

    @Override
    protected void onPostExecute(Cursor cursor) {
        gridView.setAdapter(new SimpleCursorAdapter(activity, android.R.layout.simple_list_item_2, cursor,
                new String[] { "title", "price" }, new int[] { android.R.id.text1, android.R.id.text2 }, 0));
        gridView.setVisibility(View.VISIBLE);
        tvNoProducts.setVisibility(cursor.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
