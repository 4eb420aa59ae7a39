// Stand-in for the mall's own backend (not available): the web pages and images it serves by GET.
package com.pelvatix.citymall.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * /help_mobile/ (帮助中心) and /fleamarket/ (二手市场) are plain HTML built from the tables
 * "help" and "fleamarket"; /img/&lt;name&gt; is a small one-colour PNG (the colour follows the
 * name), /files/&lt;name&gt; an uploaded file, /cashier/&lt;payOrderNo&gt; the cashier page of a pay order
 * (CheckoutArea; an online payment can't be made on it).
 */
final class Pages {

    private Pages() {
    }

    static boolean handles(String path) {
        return path.startsWith("/help_mobile") || path.startsWith("/fleamarket")
                || path.startsWith("/img/") || path.startsWith("/files/") || path.startsWith("/cashier/");
    }

    static void serve(HttpExchange exchange, String path, Store store) throws IOException {
        if (path.startsWith("/img/")) {
            MallServer.send(exchange, 200, "image/png", png(path.substring("/img/".length())));
            return;
        }
        if (path.startsWith("/files/")) {
            byte[] content;
            synchronized (store) {
                content = store.upload(path.substring("/files/".length()));
            }
            if (content == null) {
                MallServer.send(exchange, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                MallServer.send(exchange, 200, path.endsWith(".jpg") ? "image/jpeg" : "image/png", content);
            }
            return;
        }
        String source = sourceData(exchange.getRequestURI().getRawQuery());
        String html;
        synchronized (store) {
            html = path.startsWith("/cashier/") ? cashierPage(store, path.substring("/cashier/".length()))
                    : path.startsWith("/help_mobile") ? helpPage(store, source) : fleaMarketPage(store, source);
        }
        MallServer.send(exchange, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String helpPage(Store store, String source) {
        StringBuilder body = new StringBuilder("<h1>帮助中心</h1>");
        for (JsonObject item : store.rows("help")) {
            body.append("<h3>").append(escape(Json.str(item, "question"))).append("</h3><p>")
                    .append(escape(Json.str(item, "answer"))).append("</p>");
        }
        return page("帮助中心", body, source);
    }

    private static String fleaMarketPage(Store store, String source) {
        StringBuilder body = new StringBuilder("<h1>二手市场</h1><ul>");
        for (JsonObject item : store.rows("fleamarket")) {
            body.append("<li><b>").append(escape(Json.str(item, "title"))).append("</b> ￥")
                    .append(escape(Json.str(item, "price"))).append(" · ")
                    .append(escape(Json.str(item, "location"))).append("</li>");
        }
        body.append("</ul>");
        return page("二手市场", body, source);
    }

    private static String cashierPage(Store store, String payOrderNo) {
        JsonObject pay = store.find("payOrders", "payOrderNo", payOrderNo);
        StringBuilder body = new StringBuilder("<h1>收银台</h1>");
        if (pay == null) {
            body.append("<p>支付单不存在</p>");
        } else {
            body.append("<p>支付单号：").append(escape(payOrderNo)).append("</p><p>金额：￥")
                    .append(escape(Json.str(pay, "totalAmount"))).append("</p><p>")
                    .append("SUCCESS".equals(Json.str(pay, "status")) ? "已支付" : "在线支付不可用（替身服务器），订单仍为待支付")
                    .append("</p>");
        }
        return page("收银台", body, "");
    }

    private static String page(String title, StringBuilder body, String source) {
        if (!source.isEmpty()) {
            body.append("<p style=\"color:#999\">sourceData: ").append(escape(source)).append("</p>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + body + "</body></html>";
    }

    /**
     * The app sends its parameters as Base64 JSON in sourceData.
     */
    private static String sourceData(String rawQuery) {
        if (rawQuery == null) {
            return "";
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.startsWith("sourceData=")) {
                try {
                    String value = URLDecoder.decode(pair.substring("sourceData=".length()), "UTF-8");
                    return new String(Base64.getMimeDecoder().decode(value), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException | UnsupportedEncodingException e) {
                    return "";
                }
            }
        }
        return "";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * A 64×64 PNG of one colour taken from the name's hash, written by hand (no AWT needed).
     */
    static byte[] png(String name) throws IOException {
        int size = 64;
        int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
