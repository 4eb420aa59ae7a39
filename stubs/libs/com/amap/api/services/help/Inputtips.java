// Plain stand-in for AMap search (com.amap.api.services.help.Inputtips): AMap's servers can't be reached here, so a query
// answers one tip naming what was typed, with no position fix (0, 0), like the location stand-in.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    /** The result code of a query that went through. */
    private static final int CODE_SUCCESS = 1000;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread with the typed keyword as the one tip. */
    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                List<Tip> tips = new ArrayList<>();
                // The keyword becomes both name and address, and the query's city becomes the
                // district; AMap's fills tips from its server's results.
                tips.add(new Tip(query.keyword, query.city, query.keyword, new LatLonPoint(0, 0)));
                listener.onGetInputtips(tips, CODE_SUCCESS);
            }
        });
    }
}
