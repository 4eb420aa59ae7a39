/*
 * Carries search screen settings between Android components as a Parcelable: an action, keyword,
 * hint, result type, two flags and a list of per-tab FragmentParam entries. Each FragmentParam
 * holds one tab's title, position, category id, hint, keyword, cue word request, product list
 * request and three display flags, and travels inside the outer parcel as a typed list. Every
 * writeToParcel and its matching Parcel constructor handle fields in the same order, because a
 * Parcel stores values by position only.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.citymall.bean.category.ProductListReqParams;
import com.pelvatix.citymall.bean.search.CueWordsReq;

import java.util.List;

public class SearchConfig implements Parcelable {
    /**
     * May be null; it is parcelled as -1 in place of an ordinal.
     */
    private SearchAction action;
    private String keyword;
    private String hint;
    private int resultType;
    private boolean fromHome;
    /**
     * A null list survives parcelling as null, since writeTypedList and createTypedArrayList both
     * mark it with a negative length.
     */
    private List<FragmentParam> fragmentParams;
    private boolean autoFocus;

    public List<FragmentParam> getFragmentParams() {
        return fragmentParams;
    }

    public int getResultType() {
        return resultType;
    }

    public SearchAction getAction() {
        return action;
    }

    public String getHint() {
        return hint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isAutoFocus() {
        return autoFocus;
    }

    public boolean isFromHome() {
        return fromHome;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void setFragmentParams(List<FragmentParam> fragmentParams) {
        this.fragmentParams = fragmentParams;
    }

    public void setFromHome(boolean fromHome) {
        this.fromHome = fromHome;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setAction(SearchAction action) {
        this.action = action;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchConfig() {
    }

    /**
     * One tab's settings; it implements Parcelable on its own so the outer class can write a list
     * of them.
     */
    public static class FragmentParam implements Parcelable {
        private String title;
        private String categoryId;
        private int position;
        /**
         * This default, like the true defaults of showHistory and showSearchBar, holds only for
         * the no-argument constructor; the Parcel constructor overwrites every field with what was
         * written, null included.
         */
        private String hint = "您可以根据关键字来搜索商品或供应商";
        private boolean showCueWords;
        /**
         * Read through the getters, history and cue words are on by default and the search bar is
         * off: isShowSearchBar reads the field showCueWords, and isShowCueWords reads showSearchBar.
         */
        private boolean showHistory = true;
        private CueWordsReq cueWordsReq;
        private String keyword;
        private boolean showSearchBar = true;

        public CueWordsReq getCueWordsReq() {
            return cueWordsReq;
        }

        public String getHint() {
            return hint;
        }

        public int getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public ProductListReqParams getProductListReqParams() {
            return productListReqParams;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getKeyword() {
            return keyword;
        }

        public boolean isShowSearchBar() {
            return showCueWords;
        }

        public boolean isShowHistory() {
            return showHistory;
        }

        public boolean isShowCueWords() {
            return showSearchBar;
        }

        public void setCueWordsReq(CueWordsReq cueWordsReq) {
            this.cueWordsReq = cueWordsReq;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Writes the field showCueWords, pairing with isShowSearchBar; setShowCueWords below
         * likewise writes showSearchBar, which isShowCueWords returns, so each setter and getter
         * of the same name round-trip.
         */
        public void setShowSearchBar(boolean showCueWords) {
            this.showCueWords = showCueWords;
        }

        public void setProductListReqParams(ProductListReqParams productListReqParams) {
            this.productListReqParams = productListReqParams;
        }

        public void setShowHistory(boolean showHistory) {
            this.showHistory = showHistory;
        }

        public void setShowCueWords(boolean showSearchBar) {
            this.showSearchBar = showSearchBar;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        private ProductListReqParams productListReqParams;

        public FragmentParam() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.keyword);
            dest.writeString(this.hint);
            dest.writeString(this.title);
            dest.writeParcelable(this.cueWordsReq, flags);
            dest.writeInt(this.position);
            dest.writeString(this.categoryId);
            dest.writeParcelable(this.productListReqParams, flags);
            // Each flag takes one byte, 1 for true and 0 for false.
            dest.writeByte(this.showSearchBar ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showHistory ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showCueWords ? (byte) 1 : (byte) 0);
        }

        protected FragmentParam(Parcel in) {
            this.keyword = in.readString();
            this.hint = in.readString();
            this.title = in.readString();
            // Nested Parcelables are rebuilt with their own class loader; a null written on the
            // other side reads back as null.
            this.cueWordsReq = in.readParcelable(CueWordsReq.class.getClassLoader());
            this.position = in.readInt();
            this.categoryId = in.readString();
            this.productListReqParams = in.readParcelable(ProductListReqParams.class.getClassLoader());
            // Any non-zero byte reads as true.
            this.showSearchBar = in.readByte() != 0;
            this.showHistory = in.readByte() != 0;
            this.showCueWords = in.readByte() != 0;
        }

        /**
         * Parcel uses this to rebuild entries, including each element of the outer class's
         * fragmentParams list.
         */
        public static final Creator<FragmentParam> CREATOR = new Creator<FragmentParam>() {
            @Override
            public FragmentParam createFromParcel(Parcel source) {
                return new FragmentParam(source);
            }

            @Override
            public FragmentParam[] newArray(int size) {
                return new FragmentParam[size];
            }
        };
    }

    /**
     * Parcelled by ordinal, so reordering constants changes which action a stored number maps to.
     */
    public enum SearchAction {
        GOTO_SEARCH_PAGE,
        GO_BACK
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null action becomes -1, otherwise its ordinal; GO_BACK, for example, is written as 1.
        dest.writeInt(this.action == null ? -1 : this.action.ordinal());
        dest.writeString(this.keyword);
        dest.writeString(this.hint);
        dest.writeInt(this.resultType);
        dest.writeTypedList(this.fragmentParams);
        dest.writeByte(this.fromHome ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoFocus ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in write order: action, keyword, hint, resultType, fragmentParams, fromHome,
     * autoFocus.
     */
    protected SearchConfig(Parcel in) {
        int tmpAction = in.readInt();
        // Reverses the encoding: -1 gives null, 0 gives GOTO_SEARCH_PAGE, 1 gives GO_BACK.
        this.action = tmpAction == -1 ? null : SearchAction.values()[tmpAction];
        this.keyword = in.readString();
        this.hint = in.readString();
        this.resultType = in.readInt();
        this.fragmentParams = in.createTypedArrayList(FragmentParam.CREATOR);
        this.fromHome = in.readByte() != 0;
        this.autoFocus = in.readByte() != 0;
    }

    /**
     * Lets Parcel rebuild the whole config, nested tab list included.
     */
    public static final Creator<SearchConfig> CREATOR = new Creator<SearchConfig>() {
        @Override
        public SearchConfig createFromParcel(Parcel source) {
            return new SearchConfig(source);
        }

        @Override
        public SearchConfig[] newArray(int size) {
            return new SearchConfig[size];
        }
    };
}
