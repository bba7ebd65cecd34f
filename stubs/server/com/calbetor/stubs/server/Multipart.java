// Stand-in for the app's backend, not the real service: a small multipart/form-data reader.
package com.calbetor.stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class Multipart {
    static class Part {
        String name, filename, contentType;
        byte[] data;
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    static List<Part> parse(String contentType, byte[] body) {
        List<Part> out = new ArrayList<>();
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return out;
        String b = contentType.substring(bi + 9).split(";")[0].trim();
        if (b.startsWith("\"")) b = b.substring(1, b.length() - 1);
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hEnd < 0 || hEnd > end) { pos = next; continue; }
            Part p = new Part();
            for (String h : new String(body, start, hEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = param(h, "name");
                    p.filename = param(h, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = h.substring(13).trim();
                }
            }
            p.data = Arrays.copyOfRange(body, hEnd + 4, Math.max(hEnd + 4, end));
            out.add(p);
            pos = next;
        }
        return out;
    }

    private static String param(String header, String key) {
        for (String s : header.split(";")) {
            s = s.trim();
            if (s.startsWith(key + "=")) {
                String v = s.substring(key.length() + 1);
                return v.startsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = from; i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
