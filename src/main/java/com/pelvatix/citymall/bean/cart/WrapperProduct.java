/*
 * Describes one row of a sectioned cart list built on SectionEntity: either a header row carrying
 * a title string, or a product row carrying a ProductBean. Beyond the wrapped item, it holds
 * mutable cart state that other code fills in through setters: the full product list and the
 * invalid list, the owning CartBean, selection and edit flags, a balance and a validity marker.
 * Nothing here computes anything; values are only stored and returned.
 */
package com.pelvatix.citymall.bean.cart;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class WrapperProduct extends SectionEntity<ProductBean> {
    //有效商品
    public static final int VALID_PRODUCT = 0;
    //失效商品
    public static final int INVALID_PRODUCT = 1;

    private List<ProductBean> list;
    private CartBean cartBean;
    private boolean lastProduct;
    private List<ProductBean> invalidList;
    private double balance;
    private boolean isSelect;
    /**
     * Checked state is kept as an int, separate from the boolean isSelect; the two are set
     * independently, and nothing here keeps them in step.
     */
    private int isChecked;
    //0表示有效商品
    //1表示失效商品
    private int isInvalid;
    private boolean isEdit;

    /**
     * Product row; isInvalid keeps its default 0, which equals VALID_PRODUCT.
     */
    public WrapperProduct(ProductBean productBean) {
        super(productBean);
    }

    /**
     * Header row: no ProductBean is wrapped, and the string becomes the section's header text.
     */
    public WrapperProduct(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Product row with an explicit validity marker; the int is stored as given without a check, so
     * only 0 and 1 match the two constants above.
     */
    public WrapperProduct(ProductBean productBean, int isInvalid) {
        super(productBean);
        this.isInvalid = isInvalid;
    }

    public double getBalance() {
        return balance;
    }

    public CartBean getCartBean() {
        return cartBean;
    }

    public List<ProductBean> getInvalidList() {
        return invalidList;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public List<ProductBean> getList() {
        return list;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isLastProduct() {
        return lastProduct;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCartBean(CartBean cartBean) {
        this.cartBean = cartBean;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setInvalidList(List<ProductBean> invalidList) {
        this.invalidList = invalidList;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public void setLastProduct(boolean lastProduct) {
        this.lastProduct = lastProduct;
    }

    public void setList(List<ProductBean> list) {
        this.list = list;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
