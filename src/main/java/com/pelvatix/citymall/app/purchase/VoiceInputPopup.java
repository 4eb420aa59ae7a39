/*
 * Shows a full-screen press-to-talk popup that sends speech to the iFlytek cloud recognizer,
 * displays the growing transcript, and turns the final transcript into a product name, quantity
 * and unit for the caller. requestPermissionAndStart asks for audio permission and hands
 * showPopupAtRight to that request. Pressing the microphone image applies the recognizer
 * parameters and starts listening, and releasing it stops listening. Partial results arrive
 * through recognizerListener, are stored by sequence number in resultMap and joined in arrival
 * order. The last result triggers parseSpokenText and the VoiceResultListener, while dismiss
 * restores the default labels and releaseRecognizer destroys the recognizer made in the
 * constructor.
 */
package com.pelvatix.citymall.app.purchase;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.widget.AdjustedPopupWindow;
import com.pelvatix.citymall.permission.PermissionRequest;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.wigdet.voice.VoiceTextFormatter;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceInputPopup extends AdjustedPopupWindow {

    /**
     * Called once per utterance, from onResult when a result is marked last, with the parse of the
     * whole joined transcript rather than the last fragment.
     */
    public interface VoiceResultListener {
        void onItemParsed(ParsedVoiceItem item);
    }

    /**
     * Result of parseSpokenText; when no number is found only name is set, so quantity stays 0.0
     * and unit stays null.
     */
    public static class ParsedVoiceItem {
        private String name;
        private double quantity;
        private String unit;

        public String getName() {
            return name;
        }

        public double getQuantity() {
            return quantity;
        }

        public String getUnit() {
            return unit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuantity(double quantity) {
            this.quantity = quantity;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    private VoiceResultListener resultListener;
    private View contentView;
    private TextView titleText;
    private ImageView micImage;
    private TextView statusText;
    private GlideImageView waveGif;
    /**
     * The LinkedHashMap instance keeps insertion order, so joining the values rebuilds the
     * transcript in the order fragments first arrived; a later fragment with the same key replaces
     * the earlier text in its original position.
     */
    private HashMap<String, String> resultMap = new LinkedHashMap<>();
    private SpeechRecognizer recognizer;
    /**
     * Built lazily on the first parse; it maps single Chinese numeral characters to values, with
     * both 二 and 两 mapping to 2 and 十 mapping to 10.
     */
    private Map<String, Integer> numberWordMap;
    /**
     * Read in applyRecognizerParams: "zh_cn" also sets the mandarin accent, and any other value is
     * passed as the language only.
     */
    private String language = "zh_cn";
    private RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onBeginOfSpeech() {
            // A new utterance begins, so the fragments of the previous one are dropped before any
            // new result arrives.
            showWaveAnimation();
            resultMap.clear();
            statusText.setText("正在录入，松开结束");
        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onResult(RecognizerResult result, boolean isLast) {
            // The stored text is the formatter's output, but the sequence number is read from the
            // raw result JSON; if that JSON fails to parse, sn stays null and the fragment is
            // stored under the null key, which LinkedHashMap allows.
            String results = result.getResultString();
            results = VoiceTextFormatter.format(results);
            String sn = null;
            try {
                JSONObject resultJson = new JSONObject(result.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            resultMap.put(sn, results);
            StringBuffer resultBuffer = new StringBuffer();
            for (String key : resultMap.keySet()) {
                resultBuffer.append(resultMap.get(key));
            }
            titleText.setText(resultBuffer.toString());
            // Only the last result resets the prompt, hides the wave animation and parses the full
            // joined text.
            if (isLast) {
                statusText.setText("按住说：“商品名称+订购数量+单位”\n如：“西红柿20斤”");
                waveGif.setVisibility(View.GONE);
                resultListener.onItemParsed(parseSpokenText(resultBuffer.toString()));
            }
        }

        @Override
        public void onError(SpeechError error) {
            // On error the transcript already shown in titleText is kept; only the toast, prompt
            // and animation change.
            showToast(error.getPlainDescription(true));
            statusText.setText("按住说：“商品名称+订购数量+单位”\n如：“西红柿20斤”");
            waveGif.setVisibility(View.GONE);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    /**
     * The recognizer is created asynchronously and reports through onInitResult; both the close
     * icon and the top area dismiss the popup, and the window fills the screen over a transparent
     * background.
     */
    public VoiceInputPopup(BaseLoadActivity activity, VoiceResultListener listener) {
        super(activity);
        this.activity = activity;
        this.resultListener = listener;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.window_voice_microphone, null);
        titleText = contentView.findViewById(R.id.txt_title);
        contentView.findViewById(R.id.img_close).setOnClickListener(this::onCloseClicked);
        contentView.findViewById(R.id.view_top).setOnClickListener(this::onTopClicked);
        statusText = contentView.findViewById(R.id.txt_status);
        micImage = contentView.findViewById(R.id.img_voice);
        waveGif = contentView.findViewById(R.id.img_gif_voice);
        micImage.setOnTouchListener(this::onVoiceTouch);
        recognizer = SpeechRecognizer.createRecognizer(activity, this::onInitResult);
        //设置弹窗内容
        setContentView(contentView);
        //设置弹窗的宽和高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.BasePopupAnimation);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void showToast(String s) {
        ((BaseLoadActivity) activity).showToast(s);
    }

    /**
     * Returns silently when no recognizer was created; parameters are reapplied before every
     * start, and a non-success code from startListening is shown as a toast with the code.
     */
    private void startVoiceRecognition() {
        if (null == recognizer) {
            return;
        }
        applyRecognizerParams();
        int ret = recognizer.startListening(recognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            showToast("听写失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
    }

    /**
     * Scans from the end of the text toward the start: the first digit or numeral character met
     * marks start, the last index of the number, and "." is passed over so decimals survive; the
     * first other character after that sets end, one past the name, and stops the scan. Example
     * "西红柿20斤": 斤 is skipped, '0' sets start=4, '2' continues, 柿 sets end=3, giving name "西红柿",
     * quantity 20.0 and unit "斤".
     */
    private ParsedVoiceItem parseSpokenText(String input) {
        if (null == numberWordMap) {
            numberWordMap = new HashMap<>();
            numberWordMap.put("零", 0);
            numberWordMap.put("一", 1);
            numberWordMap.put("二", 2);
            numberWordMap.put("两", 2);
            numberWordMap.put("三", 3);
            numberWordMap.put("四", 4);
            numberWordMap.put("五", 5);
            numberWordMap.put("六", 6);
            numberWordMap.put("七", 7);
            numberWordMap.put("八", 8);
            numberWordMap.put("九", 9);
            numberWordMap.put("十", 10);
        }
        int start = -1;
        int end = -1;
        for (int i = input.length() - 1; i >= 0; i--) {
            String word = input.substring(i, i + 1);
            if (numberWordMap.containsKey(word)) {
                if (start == -1) {
                    // A numeral character met first is rewritten in the text as its digits, and
                    // start moves by the extra length. Example "白菜十斤": 十 at i=2 gives
                    // start=2+2-1=3 and the text becomes "白菜10斤", so quantity is "10" and unit
                    // "斤". A numeral character met after start is set is neither rewritten nor
                    // ends the number.
                    start = i + String.valueOf(numberWordMap.get(word)).length() - 1;
                    input = input.substring(0, i) + numberWordMap.get(word) + input.substring(i + 1, input.length());
                }
            } else if (!TextUtils.equals(word, ".")) {
                try {
                    // Single-character digit test; any character it rejects, such as Chinese text
                    // or a space, is where the number ends.
                    Integer.parseInt(word);
                    if (start == -1) {
                        start = i;
                    }
                } catch (NumberFormatException ignored) {
                    if (start != -1) {
                        end = i + 1;
                        break;
                    }
                }
            }
        }
        ParsedVoiceItem item = new ParsedVoiceItem();
        // When the number reaches the start of the text, end stays -1 and the whole text becomes
        // the name, as with "20斤".
        if (end != -1 && start != -1) {
            try {
                item.setName(input.substring(0, end));
                // The catch covers digit runs with more than one dot, such as "1.2.3", which
                // Double.parseDouble rejects; the whole text then becomes the name.
                item.setQuantity(Double.parseDouble(input.substring(end, start + 1)));
                item.setUnit(input.substring(start + 1));
            } catch (NumberFormatException e) {
                item.setName(input);
            }
        } else {
            item.setName(input);
        }
        return item;
    }

    /**
     * Made visible and reloaded each time speech begins; both listener callbacks return false, so
     * Glide still applies the loaded GIF or the failure to the target itself.
     */
    private void showWaveAnimation() {
        waveGif.setVisibility(View.VISIBLE);
        Glide.with(activity).asGif().load(R.drawable.ic_voice_wave_red).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(waveGif);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onTopClicked(View view) {
        dismiss();
    }

    /**
     * Press-to-talk: down starts recognition and up stops listening. Returning true consumes the
     * press, which is what lets the same gesture's ACTION_UP reach this listener.
     */
    private boolean onVoiceTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startVoiceRecognition();
                break;
            case MotionEvent.ACTION_UP:
                if (null != recognizer) {
                    recognizer.stopListening();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Called by the SDK once createRecognizer finishes; only a failure code is reported, as a
     * toast.
     */
    private void onInitResult(int code) {
        if (code != ErrorCode.SUCCESS) {
            showToast("初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
    }

    /**
     * Anchored to the activity's decor view at the END edge with no offset.
     */
    private void showPopupAtRight() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    /**
     * Clearing PARAMS first drops settings from an earlier session, then the cloud engine is
     * selected with JSON results, which onResult needs to read "sn". Both silence timeouts are
     * 10000 ms and punctuation is turned off.
     */
    private void applyRecognizerParams() {
        //清空参数
        recognizer.setParameter(SpeechConstant.PARAMS, null);
        //设置听写引擎
        recognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        //设置返回结果格式
        recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
        if (language.equals("zh_cn")) {
            //设置语言
            recognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            //设置语言区域
            recognizer.setParameter(SpeechConstant.ACCENT, "mandarin");
        } else {
            recognizer.setParameter(SpeechConstant.LANGUAGE, language);
        }
        //设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        recognizer.setParameter(SpeechConstant.VAD_BOS, "10000");
        //设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        recognizer.setParameter(SpeechConstant.VAD_EOS, "10000");
        //设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        recognizer.setParameter(SpeechConstant.ASR_PTT, "0");
        recognizer.setParameter("nunum", "1");
    }

    /**
     * The popup is not shown here; showPopupAtRight is passed as the callback of the audio
     * permission request.
     */
    public void requestPermissionAndStart() {
        new PermissionRequest(activity, PermissionRequest.PERMISSIONS_AUDIO, this::showPopupAtRight).requestPermissions();
    }

    /**
     * Restores the prompt, hides the animation and resets the title so the next showing starts
     * clean; resultMap is left until the next onBeginOfSpeech clears it.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        statusText.setText("按住说：“商品名称+订购数量+单位”\n如：“西红柿20斤”");
        waveGif.setVisibility(View.GONE);
        titleText.setText("语音录入");
    }

    /**
     * The null check covers a recognizer that createRecognizer did not produce.
     */
    public void releaseRecognizer() {
        if (null != recognizer) {
            recognizer.destroy();
        }
    }
}
