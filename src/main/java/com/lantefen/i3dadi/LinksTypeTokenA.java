/*
 * Gson type token for ArrayList<String>; Webview decodes stored bookmark links with it to pick the
 * menu star.
 */
package com.lantefen.i3dadi;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class LinksTypeTokenA extends TypeToken<ArrayList<String>> {
    public LinksTypeTokenA() {}
};
