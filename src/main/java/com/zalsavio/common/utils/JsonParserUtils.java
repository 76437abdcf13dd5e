/*
 * Parses the three-level area tree from the assets file into ProvinceBean objects with Gson,
 * reading the file as UTF-8.
 */
package com.zalsavio.common.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zalsavio.common.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public final class JsonParserUtils {

    // assets/area.json: [{areaId, areaName, aearList: [{areaId, areaName, aearList: [{areaId, areaName}]}]}]
    private static final String AREA_FILE = "area.json";

    private JsonParserUtils() {
    }

    // A fresh, mutable list on every call; empty if the asset cannot be read.
    public static List<ProvinceBean> readFromAssets(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(AREA_FILE), "UTF-8")) {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds ProvinceBean objects rather than maps.
            List<ProvinceBean> list = new Gson().fromJson(reader, new TypeToken<ArrayList<ProvinceBean>>() {
            }.getType());
            // Gson returns null for an empty document, so this keeps the result a list.
            return list == null ? new ArrayList<ProvinceBean>() : list;
        } catch (IOException | JsonParseException e) {
            // JsonParseException covers malformed or mistyped JSON; try-with-resources closes the
            // asset stream on every path.
            LogUtil.e("readFromAssets: " + e);
            return new ArrayList<>();
        }
    }
}
