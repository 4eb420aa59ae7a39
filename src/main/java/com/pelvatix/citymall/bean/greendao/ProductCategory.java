/*
 * Holds one product category row as ProductCategoryDao stores it: a nullable Long id, an image
 * URL, an int level, a name, three long category ids and a checked flag. The full constructor
 * takes its arguments in table column order, which the DAO's readEntity relies on. The empty
 * constructor leaves id null, so the DAO lets SQLite assign the id on insert and then writes the
 * new key back here.
 */
package com.pelvatix.citymall.bean.greendao;

public class ProductCategory {
    /**
     * Boxed so that null can mean not yet stored; ProductCategoryDao leaves _id unbound when this
     * is null and treats a non-null value as having a key.
     */
    private Long id;
    private String imgUrl;
    private int categoryLevel;
    private String categoryName;
    private long categoryID;
    private long categoryPID;
    private long categoryFirstID;
    /**
     * Stored as INTEGER 1 or 0. Any non-zero value read back becomes true, so a stored 2 also
     * reads as checked.
     */
    private boolean isChecked;

    public ProductCategory(Long id, String imgUrl, int categoryLevel,
            String categoryName, long categoryID, long categoryPID,
            long categoryFirstID, boolean isChecked) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.categoryLevel = categoryLevel;
        this.categoryName = categoryName;
        this.categoryID = categoryID;
        this.categoryPID = categoryPID;
        this.categoryFirstID = categoryFirstID;
        this.isChecked = isChecked;
    }

    public ProductCategory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getCategoryLevel() {
        return this.categoryLevel;
    }

    public void setCategoryLevel(int categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getCategoryID() {
        return this.categoryID;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public long getCategoryPID() {
        return this.categoryPID;
    }

    public void setCategoryPID(long categoryPID) {
        this.categoryPID = categoryPID;
    }

    public long getCategoryFirstID() {
        return this.categoryFirstID;
    }

    public void setCategoryFirstID(long categoryFirstID) {
        this.categoryFirstID = categoryFirstID;
    }

    public boolean getIsChecked() {
        return this.isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

}
