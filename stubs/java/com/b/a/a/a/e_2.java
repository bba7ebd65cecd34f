// Stand-in for the link-preview library the code names com.b.a.a.a (not on Maven Central): fetches a page over OkHttp and reads its title, description and image from the og:/twitter: meta tags, the description meta tag and the title tag.
package com.b.a.a.a;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class e_2 {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    /** Only the head of a page is looked at. */
    private static final int MAX_CHARS = 200000;

    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile("([a-zA-Z:_-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Fetches the page in the background and hands the callback at most imageQuantity image URLs
     * with the title and description, on the main thread.
     */
    public void a(final a_2 callback, final String url, final int imageQuantity) {
        callback.a();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final d_2 content = read(url, imageQuantity);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.a(content, content.finalUrl.isEmpty());
                    }
                });
            }
        });
    }

    private static d_2 read(String url, int imageQuantity) {
        d_2 content = new d_2();
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return content;
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(httpUrl).get().build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return content;
            }
            String html = response.body().string();
            if (html.length() > MAX_CHARS) {
                html = html.substring(0, MAX_CHARS);
            }
            HttpUrl base = response.request().url();
            parse(html, base, imageQuantity, content);
            content.finalUrl = base.toString();
        } catch (IOException | RuntimeException e) {
            return new d_2();
        }
        return content;
    }

    private static void parse(String html, HttpUrl base, int imageQuantity, d_2 content) {
        String ogTitle = null;
        String ogDescription = null;
        String description = null;
        Matcher meta = META.matcher(html);
        while (meta.find()) {
            String key = null;
            String value = null;
            Matcher attr = ATTR.matcher(meta.group());
            while (attr.find()) {
                String name = attr.group(1).toLowerCase();
                String attrValue = attr.group(3) != null ? attr.group(3) : attr.group(4);
                if (name.equals("property") || name.equals("name")) {
                    key = attrValue.toLowerCase();
                } else if (name.equals("content")) {
                    value = attrValue;
                }
            }
            if (key == null || value == null) {
                continue;
            }
            value = decode(value);
            if ((key.equals("og:title") || key.equals("twitter:title")) && ogTitle == null) {
                ogTitle = value;
            } else if ((key.equals("og:description") || key.equals("twitter:description")) && ogDescription == null) {
                ogDescription = value;
            } else if (key.equals("description") && description == null) {
                description = value;
            } else if ((key.equals("og:image") || key.equals("twitter:image")) && content.images.size() < imageQuantity) {
                HttpUrl image = base.resolve(value);
                if (image != null && !content.images.contains(image.toString())) {
                    content.images.add(image.toString());
                }
            }
        }
        if (ogTitle != null) {
            content.title = ogTitle;
        } else {
            Matcher title = TITLE.matcher(html);
            if (title.find()) {
                content.title = decode(title.group(1).trim());
            }
        }
        content.description = ogDescription != null ? ogDescription : (description != null ? description : "");
    }

    private static String decode(String text) {
        return Html.fromHtml(text).toString().trim();
    }
}
