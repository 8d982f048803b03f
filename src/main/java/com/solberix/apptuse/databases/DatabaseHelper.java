package com.solberix.apptuse.databases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * The phone's local catalog: products and the names of their variants (sizes).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;
    /* ORDER BY of the sort codes 0 to 4: catalog order, name A-Z, name Z-A, price low-high, high-low. */
    private static final String[] ORDER = { "rowid", "title COLLATE NOCASE", "title COLLATE NOCASE DESC", "price", "price DESC" };

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, "apptuse.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE products(product_id INTEGER, title TEXT, price REAL, category_id INTEGER)");
        db.execSQL("CREATE TABLE variants(product_id INTEGER, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /* The distinct variant names of a category's products. */
    public Cursor getVariantsNameList(String categoryId) {
        return getReadableDatabase().rawQuery("SELECT DISTINCT title FROM variants"
                + " WHERE product_id IN (SELECT product_id FROM products WHERE category_id = ?)", new String[] { categoryId });
    }

    /*
     * Products as _id, title and price, in the order of the sort code. A null categoryId or search
     * leaves that condition out; sizes, when it holds any, keeps the products with a variant so named.
     */
    public Cursor getProducts(String categoryId, String search, int sort, List<String> sizes) {
        String sql = "SELECT product_id AS _id, title, price FROM products WHERE 1";
        ArrayList<String> args = new ArrayList<String>();
        if (categoryId != null) {
            sql += " AND category_id = ?";
            args.add(categoryId);
        }
        if (search != null) {
            sql += " AND title LIKE ?";
            args.add("%" + search + "%");
        }
        if (!sizes.isEmpty()) {
            sql += " AND product_id IN (SELECT product_id FROM variants WHERE title IN ("
                    + TextUtils.join(",", Collections.nCopies(sizes.size(), "?")) + "))";
            args.addAll(sizes);
        }
        return getReadableDatabase().rawQuery(sql + " ORDER BY " + ORDER[sort], args.toArray(new String[0]));
    }
}
