/*
 * Reads the words array, takes the first candidate of each word and concatenates them in order.
 */
package com.pelvatix.citymall.wigdet.voice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns one dictation result of the speech recognizer into its text. The result is JSON whose
 * "ws" array holds the words, each with its candidates in "cw"; the first candidate "w" of every
 * word is kept, e.g. {"ws":[{"cw":[{"w":"白菜"}]},{"cw":[{"w":"十斤"}]}]} gives "白菜十斤".
 */
public final class VoiceTextFormatter {

    private VoiceTextFormatter() {
    }

    /**
     * Text that is not JSON of that form gives "".
     */
    public static String format(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                // A word with an empty candidate list adds nothing.
                if (candidates.length() > 0) {
                    // optString gives "" when the candidate has no "w" field, so such a word adds
                    // nothing either.
                    text.append(candidates.getJSONObject(0).optString("w"));
                }
            }
        } catch (JSONException e) {
            // A missing "ws" or "cw", or text that is not JSON, discards the words gathered so
            // far.
            return "";
        }
        return text.toString();
    }
}
