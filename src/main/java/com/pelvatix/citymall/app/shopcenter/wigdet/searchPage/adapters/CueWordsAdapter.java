/*
 * Shows cue word suggestions as list rows, drawing the part that matches the host's current
 * keyword in a darker color. The constructor casts the given view to a Fragment and its activity
 * to SearchHost, so the fragment must already be attached to an activity implementing SearchHost;
 * otherwise host stays null and convert fails.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.adapters;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchFragmentView;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchHost;
import com.pelvatix.citymall.bean.search.CueWordsResp;

import java.util.List;

public class CueWordsAdapter extends BaseQuickAdapter<CueWordsResp, BaseViewHolder> {

    private SearchHost host;

    public CueWordsAdapter(SearchFragmentView context, @Nullable List<CueWordsResp> data) {
        super(R.layout.list_item_search_cue_words, data);
        host = (SearchHost) ((Fragment) context).getActivity();
    }

    @Override
    protected void convert(BaseViewHolder helper, CueWordsResp item) {
        String keyword = host.getKeyword();
        String words;
        // Falls back to the goods name when the cue word is null or empty.
        if (!TextUtils.isEmpty(item.getCueWord()))
            words = item.getCueWord();
        else
            words = item.getGoodsName();
        SpannableString ss = new SpannableString(words);
        ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#222222"));
        // Only the first match is colored; for words "green tea" and keyword "tea", start is 6 and
        // the span covers 6 to 9.
        int start = words.indexOf(keyword);
        if (start > -1) {
            ss.setSpan(color, start, start + keyword.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        TextView text = helper.getView(R.id.cue_word);
        text.setText(ss);
    }
}
