/*
 * Holds one product as a data bean, along with its specs, deposit items, menus, nicknames,
 * supplier shops and attributes, and moves the whole tree through an Android Parcel. Each
 * Parcelable class writes its fields in a fixed order in writeToParcel. Its Parcel constructor,
 * reached through its CREATOR, reads them back in that same order. deepCopy uses this
 * write-then-read round trip to clone a product, including its nested lists and any bundled
 * products, which go through the same ProductBean code recursively. A few setters do more than
 * assign: ProductBean's product id and selection setters push their value into each spec already
 * attached, and a spec's cart quantity setter also resets that spec's copy of the quantity.
 */
package com.pelvatix.citymall.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import lib.common.base.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level product record. It is Serializable for Java serialization and Parcelable for Android
 * parcels and for deepCopy. Several yes/no-looking values are typed int or String rather than
 * boolean, and the class stores whatever it is given without checking it against any allowed set.
 */
public class ProductBean implements Serializable,Parcelable{

    /**
     * Stock status codes 1 and 2. isStock is the int field of matching type, and its setter stores
     * any int without comparing it to these constants.
     */
    public static final int STOCK_ENOUGH = 1;

    public static final int STOCK_NOT_ENOUGH = 2;

    /**
     * Required by the Parcelable contract. createFromParcel hands the parcel to the protected
     * constructor, which reads fields in the order writeToParcel wrote them. newArray lets Parcel
     * build typed arrays. deepCopy and the read of bundlingGoodsDetails both go through this
     * instance.
     */
    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel in) {
            return new ProductBean(in);
        }

        @Override
        public ProductBean[] newArray(int size) {
            return new ProductBean[size];
        }
    };

    /**
     * Starts true only for beans built with the no-arg constructor. The Parcel constructor
     * overwrites it with the parceled byte, so a copy keeps the source's value even when that
     * value is false.
     */
    private boolean isOpen = true;
    private boolean isCooperation;
    private boolean isFistNormal;
    private boolean isFistNext;
    private String productSale ;
    private String note;
    private boolean priceIsVisible;
    private String actionTime;
    private String productID ;
    private String placeProvince;
    private String categoryThreeID ;
    private String productName;
    private String productAttr ;
    /**
     * ProductAttr is only Serializable and has no CREATOR, so this list is parceled with writeList
     * and readList. Each element is stored through Java serialization inside the parcel.
     */
    private List<ProductAttr> productAttrs;
    private String supplierShopName ;
    private String productBrief ;
    /**
     * A String flag, separate from the int isSupplierWarehouse. Each has its own accessors and its
     * own slot in the parcel, so setting one never changes the other.
     */
    private String isWareHourse ;
    private String shopProductCategoryID ;
    private String standardSpecID ;
    /**
     * Kept as an int on the product. setIsSelected pushes its decimal text into each attached
     * spec, whose own selection field is a String.
     */
    private int isSelected;
    private String shopProductCategorySubID ;
    private String standardTaxRate ;
    private String action;
    private String placeCity;
    private String shopProductCategoryThreeID;
    private String categoryID;
    private String productType;
    private String supplierName;
    /**
     * An int here, while SpecsBean.invalidType is a String. The two are never linked by the shown
     * code, so a product and its specs can hold unrelated values.
     */
    private int invalidType;
    private String actionBy;
    private String imgUrlDetail ;
    private String refundTime;
    private String groupID ;
    private String productStatus ;
    /**
     * Read through getIsDeliveryRange rather than an is-prefixed getter. It is parceled as one
     * byte like the other booleans.
     */
    private boolean isDeliveryRange ;
    private String imgUrl ;
    private String nextDayDelivery ;
    private String taxRate;
    private String stockCheckType;
    private String productCode ;
    private String categorySubID ;
    private String placeCityCode ;
    private String createTime ;
    private String brandId ;
    private String producer;
    private String supplierShopID ;
    private String guaranteePeriod ;
    private int isStock;
    private String placeProvinceCode;
    private String resourceType;
    /**
     * Parceled with writeList/readList for the same reason as productAttrs: SupplierShopsBean is
     * Serializable only.
     */
    private List<SupplierShopsBean> supplierShops;
    /**
     * Parceled as a typed list through SpecsBean.CREATOR. setProductID and setIsSelected write
     * into whichever specs this field holds at the moment they are called.
     */
    private List<SpecsBean> specs ;
    private int depositProductType;
    /**
     * An int, unlike the String isWareHourse above. Both are carried independently through the
     * parcel.
     */
    private int isSupplierWarehouse ;
    private String bundlingGoodsType ;
    private String imgUrlSub;
    private String top;
    private String productNum ;
    private boolean isCollection ;
    /**
     * Parceled with writeList/readList because ProductNicknameBean has no CREATOR and travels
     * through Java serialization.
     */
    private List<ProductNicknameBean> nicknames;
    /**
     * Nested products of this same class. writeToParcel writes each through
     * ProductBean.writeToParcel, and the constructor reads each back through CREATOR. deepCopy
     * therefore clones bundled products at every nesting level, not just the top one.
     */
    private List<ProductBean> bundlingGoodsDetails ;
    /**
     * Exposed through getMenuBeans and setMenuBeans rather than accessors named after the field.
     */
    private List<MenuBean> menuList;
    private boolean isEdit;
    /**
     * A boolean separate from the int isSelected. setSelect only changes this flag, while
     * setIsSelected is the one that reaches into the specs.
     */
    private boolean isSelect;
    private int discountRuleType;
    private String discountRuleTypeName;
    private int nonRefund;
    private int aptitudeCount ;
    /**
     * specNum and specPrice are doubles written with writeDouble and read with readDouble. A
     * parcel round trip gives back the identical value.
     */
    private double specNum ;
    private double specPrice ;
    private String specContent ;
    private String saleUnitName;

    /**
     * Leaves every field at its Java default except isOpen, which starts true. The list fields
     * stay null until a setter or the Parcel constructor fills them.
     */
    public ProductBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel stores values
     * by position with no names. Adding, removing or reordering a field must be done in both
     * methods at once; otherwise every later read lands on the wrong bytes and yields garbage or a
     * read error.
     */
    protected ProductBean(Parcel in) {
        // Booleans travel as one byte, 1 for true and 0 for false. Any non-zero byte reads back as
        // true.
        isCooperation = in.readByte() != 0;
        isFistNormal = in.readByte() != 0;
        isFistNext = in.readByte() != 0;
        // isOpen is read fourth, after the two odd-named flags, matching the fourth writeByte in
        // writeToParcel. Its declaration order is irrelevant.
        isOpen = in.readByte() != 0;
        productSale = in.readString();
        note = in.readString();
        priceIsVisible = in.readByte() != 0;
        actionTime = in.readString();
        productID = in.readString();
        placeProvince = in.readString();
        categoryThreeID = in.readString();
        productName = in.readString();
        productAttr = in.readString();
        // readList fills an existing list rather than returning one, so an empty list is created
        // first. A null list was written as a count of -1, which adds nothing. After parceling,
        // this field is therefore an empty list rather than null.
        productAttrs = new ArrayList<>();
        in.readList(productAttrs, ProductAttr.class.getClassLoader());
        supplierShopName = in.readString();
        productBrief = in.readString();
        isWareHourse = in.readString();
        shopProductCategoryID = in.readString();
        standardSpecID = in.readString();
        // Read with readInt to match writeInt, since isSelected is an int here. The specs carry
        // their own String copy inside their own parcel data.
        isSelected = in.readInt();
        shopProductCategorySubID = in.readString();
        standardTaxRate = in.readString();
        action = in.readString();
        placeCity = in.readString();
        shopProductCategoryThreeID = in.readString();
        categoryID = in.readString();
        productType = in.readString();
        supplierName = in.readString();
        invalidType = in.readInt();
        actionBy = in.readString();
        imgUrlDetail = in.readString();
        refundTime = in.readString();
        groupID = in.readString();
        productStatus = in.readString();
        isDeliveryRange = in.readByte() != 0;
        imgUrl = in.readString();
        nextDayDelivery = in.readString();
        taxRate = in.readString();
        stockCheckType = in.readString();
        productCode = in.readString();
        categorySubID = in.readString();
        placeCityCode = in.readString();
        createTime = in.readString();
        brandId = in.readString();
        producer = in.readString();
        supplierShopID = in.readString();
        guaranteePeriod = in.readString();
        isStock = in.readInt();
        placeProvinceCode = in.readString();
        resourceType = in.readString();
        // Same pattern as productAttrs: a fresh list that readList fills, so a null source list
        // comes back empty.
        supplierShops = new ArrayList<>();
        in.readList(supplierShops, SupplierShopsBean.class.getClassLoader());
        // createTypedArrayList returns null when the writer stored a null list, unlike the
        // readList fields. specs can therefore still be null after a round trip, and code reading
        // it must allow for that.
        specs = in.createTypedArrayList(SpecsBean.CREATOR);
        depositProductType = in.readInt();
        isSupplierWarehouse = in.readInt();
        bundlingGoodsType = in.readString();
        imgUrlSub = in.readString();
        top = in.readString();
        productNum = in.readString();
        isCollection = in.readByte() != 0;
        // A fresh list again, so nicknames is never null after a parcel read.
        nicknames =  new ArrayList<>();
        in.readList(nicknames, ProductNicknameBean.class.getClassLoader());
        // Recursive read. Each nested product is built by this same constructor through CREATOR
        // and consumes exactly its own bytes. Only then does the outer read resume with menuList.
        bundlingGoodsDetails = in.createTypedArrayList(ProductBean.CREATOR);
        // MenuBean has a CREATOR, so menus come back as a typed list. This one is null if the
        // source list was null.
        menuList = in.createTypedArrayList(MenuBean.CREATOR);
        isEdit = in.readByte() != 0;
        isSelect = in.readByte() != 0;
        discountRuleType = in.readInt();
        discountRuleTypeName = in.readString();
        nonRefund = in.readInt();
        aptitudeCount = in.readInt();
        specNum = in.readDouble();
        specPrice = in.readDouble();
        specContent = in.readString();
        // saleUnitName is the last value read, matching the last write in writeToParcel. New
        // fields must be appended at the same point in both methods.
        saleUnitName = in.readString();
    }

    /**
     * Copies this bean by writing it to a parcel and reading it back.
     */
    public ProductBean deepCopy(){
        // Parcel.obtain takes a parcel from Android's pool. The copy only receives what
        // writeToParcel writes, so a field left out there would come back at its default in every
        // copy.
        Parcel parcel = Parcel.obtain();
        // Flags 0 are passed down to every nested writeToParcel and writeParcelable call made
        // while writing this bean.
        writeToParcel(parcel,0);
        // Writing leaves the data position at the end. Rewinding to 0 makes the constructor start
        // at the first byte; without it the reads would begin past the written data.
        parcel.setDataPosition(0);
        // The result is a separate object tree built by the constructors: new lists, new specs,
        // new nested products, and Serializable elements recreated by deserialization. Changing a
        // list or spec on the copy leaves this bean unchanged.
        return CREATOR.createFromParcel(parcel);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionBy() {
        return actionBy;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public int getAptitudeCount() {
        return aptitudeCount;
    }

    public void setAptitudeCount(int aptitudeCount) {
        this.aptitudeCount = aptitudeCount;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public List<ProductBean> getBundlingGoodsDetails() {
        return bundlingGoodsDetails;
    }

    public void setBundlingGoodsDetails(List<ProductBean> bundlingGoodsDetails) {
        this.bundlingGoodsDetails = bundlingGoodsDetails;
    }

    public String getBundlingGoodsType() {
        return bundlingGoodsType;
    }

    public void setBundlingGoodsType(String bundlingGoodsType) {
        this.bundlingGoodsType = bundlingGoodsType;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategorySubID() {
        return categorySubID;
    }

    public void setCategorySubID(String categorySubID) {
        this.categorySubID = categorySubID;
    }

    public String getCategoryThreeID() {
        return categoryThreeID;
    }

    public void setCategoryThreeID(String categoryThreeID) {
        this.categoryThreeID = categoryThreeID;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public boolean isCooperation() {
        return isCooperation;
    }

    public void setCooperation(boolean cooperation) {
        isCooperation = cooperation;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDepositProductType() {
        return depositProductType;
    }

    public void setDepositProductType(int depositProductType) {
        this.depositProductType = depositProductType;
    }

    public int getDiscountRuleType() {
        return discountRuleType;
    }

    public void setDiscountRuleType(int discountRuleType) {
        this.discountRuleType = discountRuleType;
    }

    public String getDiscountRuleTypeName() {
        return discountRuleTypeName;
    }

    public void setDiscountRuleTypeName(String discountRuleTypeName) {
        this.discountRuleTypeName = discountRuleTypeName;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isFistNext() {
        return isFistNext;
    }

    public void setFistNext(boolean fistNext) {
        isFistNext = fistNext;
    }

    public boolean isFistNormal() {
        return isFistNormal;
    }

    public void setFistNormal(boolean fistNormal) {
        isFistNormal = fistNormal;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGuaranteePeriod() {
        return guaranteePeriod;
    }

    public void setGuaranteePeriod(String guaranteePeriod) {
        this.guaranteePeriod = guaranteePeriod;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrlDetail() {
        return imgUrlDetail;
    }

    public void setImgUrlDetail(String imgUrlDetail) {
        this.imgUrlDetail = imgUrlDetail;
    }

    public String getImgUrlSub() {
        return imgUrlSub;
    }

    public void setImgUrlSub(String imgUrlSub) {
        this.imgUrlSub = imgUrlSub;
    }

    public int getInvalidType() {
        return invalidType;
    }

    public void setInvalidType(int invalidType) {
        this.invalidType = invalidType;
    }

    /**
     * Plain accessor pair for isDeliveryRange. The get/set prefixes are kept instead of an
     * is-prefix, so tools that pair accessors by name see the property as isDeliveryRange.
     */
    public boolean getIsDeliveryRange() {
        return isDeliveryRange;
    }

    public void setIsDeliveryRange(boolean deliveryRange) {
        isDeliveryRange = deliveryRange;
    }

    public int getIsSelected() {
        return isSelected;
    }

    /**
     * Also applies the selection state to every spec.
     */
    public void setIsSelected(int isSelected) {
        // The product's own value is stored first and does not depend on the specs. It is set even
        // when there are no specs to update.
        this.isSelected = isSelected;
        // The loop is skipped when CollectionUtils reports the list empty. Only specs attached now
        // are updated. Specs assigned later through setSpecs keep their own selection, so set
        // specs before calling this if they must match.
        if (!CollectionUtils.isEmpty(specs)) {
            for (SpecsBean bean : specs) {
                // Specs hold selection as a String, so 1 becomes "1" and 0 becomes "0". Any int
                // passes through unchanged in form, for example -1 becomes "-1".
                bean.setIsSelected(String.valueOf(isSelected));
            }
        }
    }

    public int getIsStock() {
        return isStock;
    }

    public void setIsStock(int isStock) {
        this.isStock = isStock;
    }

    public int getIsSupplierWarehouse() {
        return isSupplierWarehouse;
    }

    public void setIsSupplierWarehouse(int isSupplierWarehouse) {
        this.isSupplierWarehouse = isSupplierWarehouse;
    }

    public String getIsWareHourse() {
        return isWareHourse;
    }

    public void setIsWareHourse(String isWareHourse) {
        this.isWareHourse = isWareHourse;
    }

    /**
     * Returns the menuList reference itself, so changes made through it show up in this bean and
     * in a later deepCopy.
     */
    public List<MenuBean> getMenuBeans() {
        return menuList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so the caller and this bean share one
     * list afterwards.
     */
    public void setMenuBeans(List<MenuBean> menuBeans) {
        menuList = menuBeans;
    }

    public String getNextDayDelivery() {
        return nextDayDelivery;
    }

    public void setNextDayDelivery(String nextDayDelivery) {
        this.nextDayDelivery = nextDayDelivery;
    }

    public List<ProductNicknameBean> getNicknames() {
        return nicknames;
    }

    public void setNicknames(List<ProductNicknameBean> nicknames) {
        this.nicknames = nicknames;
    }

    public int getNonRefund() {
        return nonRefund;
    }

    public void setNonRefund(int nonRefund) {
        this.nonRefund = nonRefund;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getPlaceCity() {
        return placeCity;
    }

    public void setPlaceCity(String placeCity) {
        this.placeCity = placeCity;
    }

    public String getPlaceCityCode() {
        return placeCityCode;
    }

    public void setPlaceCityCode(String placeCityCode) {
        this.placeCityCode = placeCityCode;
    }

    public String getPlaceProvince() {
        return placeProvince;
    }

    public void setPlaceProvince(String placeProvince) {
        this.placeProvince = placeProvince;
    }

    public String getPlaceProvinceCode() {
        return placeProvinceCode;
    }

    public void setPlaceProvinceCode(String placeProvinceCode) {
        this.placeProvinceCode = placeProvinceCode;
    }

    public boolean getPriceIsVisible() {
        return priceIsVisible;
    }

    /**
     * A plain assignment. Unlike the selection and product id setters, this value is not passed
     * down to specs or deposit items, which keep their own priceIsVisible.
     */
    public void setPriceIsVisible(boolean priceIsVisible) {
        this.priceIsVisible = priceIsVisible;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getProductAttr() {
        return productAttr;
    }

    public void setProductAttr(String productAttr) {
        this.productAttr = productAttr;
    }

    public List<ProductAttr> getProductAttrs() {
        return productAttrs;
    }

    public void setProductAttrs(List<ProductAttr> productAttrs) {
        this.productAttrs = productAttrs;
    }

    public String getProductBrief() {
        return productBrief;
    }

    public void setProductBrief(String productBrief) {
        this.productBrief = productBrief;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductID() {
        return productID;
    }

    /**
     * Also applies the product id to every spec.
     */
    public void setProductID(String productID) {
        // Stored before the specs are touched, so the product keeps the id even when it has no
        // specs.
        this.productID = productID;
        // Same propagation rule as setIsSelected: only specs present at call time receive the id,
        // and specs set afterwards keep whatever id they had.
        if (!CollectionUtils.isEmpty(specs)) {
            for (SpecsBean bean : specs) {
                // Every spec receives the same String reference. A null id is handed to each spec
                // as null.
                bean.setProductID(productID);
            }
        }
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getProductSale() {
        return productSale;
    }

    public void setProductSale(String productSale) {
        this.productSale = productSale;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getSaleUnitName() {
        return saleUnitName;
    }

    public void setSaleUnitName(String saleUnitName) {
        this.saleUnitName = saleUnitName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getShopProductCategoryID() {
        return shopProductCategoryID;
    }

    public void setShopProductCategoryID(String shopProductCategoryID) {
        this.shopProductCategoryID = shopProductCategoryID;
    }

    public String getShopProductCategorySubID() {
        return shopProductCategorySubID;
    }

    public void setShopProductCategorySubID(String shopProductCategorySubID) {
        this.shopProductCategorySubID = shopProductCategorySubID;
    }

    public String getShopProductCategoryThreeID() {
        return shopProductCategoryThreeID;
    }

    public void setShopProductCategoryThreeID(String shopProductCategoryThreeID) {
        this.shopProductCategoryThreeID = shopProductCategoryThreeID;
    }

    public String getSpecContent() {
        return specContent;
    }

    public void setSpecContent(String specContent) {
        this.specContent = specContent;
    }

    public double getSpecNum() {
        return specNum;
    }

    public void setSpecNum(double specNum) {
        this.specNum = specNum;
    }

    public double getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(double specPrice) {
        this.specPrice = specPrice;
    }

    public List<SpecsBean> getSpecs() {
        return specs;
    }

    /**
     * Assigns the list without touching its elements. The current productID and isSelected are not
     * applied to the new specs; call setProductID and setIsSelected after this to bring them in
     * step.
     */
    public void setSpecs(List<SpecsBean> specs) {
        this.specs = specs;
    }

    public String getStandardSpecID() {
        return standardSpecID;
    }

    public void setStandardSpecID(String standardSpecID) {
        this.standardSpecID = standardSpecID;
    }

    public String getStandardTaxRate() {
        return standardTaxRate;
    }

    public void setStandardTaxRate(String standardTaxRate) {
        this.standardTaxRate = standardTaxRate;
    }

    public String getStockCheckType() {
        return stockCheckType;
    }

    public void setStockCheckType(String stockCheckType) {
        this.stockCheckType = stockCheckType;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierShopID() {
        return supplierShopID;
    }

    public void setSupplierShopID(String supplierShopID) {
        this.supplierShopID = supplierShopID;
    }

    public String getSupplierShopName() {
        return supplierShopName;
    }

    public void setSupplierShopName(String supplierShopName) {
        this.supplierShopName = supplierShopName;
    }

    public List<SupplierShopsBean> getSupplierShops() {
        return supplierShops;
    }

    public void setSupplierShops(List<SupplierShopsBean> supplierShops) {
        this.supplierShops = supplierShops;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    /**
     * One purchasable specification of a product: prices, units, stock, cart quantity, deposit
     * items and an optional discount. It is parceled with the same fixed-order rule as ProductBean
     * and is nested in ProductBean's parcel through writeTypedList.
     */
    public static class SpecsBean implements Serializable,Parcelable {

        public static final Creator<SpecsBean> CREATOR = new Creator<SpecsBean>() {
            @Override
            public SpecsBean createFromParcel(Parcel in) {
                return new SpecsBean(in);
            }

            @Override
            public SpecsBean[] newArray(int size) {
                return new SpecsBean[size];
            }
        };

        /**
         * Declared first but read and written last. Parcel position follows the order of the write
         * and read calls, never the order of field declarations.
         */
        private String exceptionCondition ;
        private String id;
        private String groupID;
        private int sort;
        /**
         * Quantities such as buyCount, minOrder, shopcartNum and buyMinNum are doubles, so
         * fractional amounts can be held and round-trip exactly through writeDouble/readDouble.
         */
        private double buyCount ;
        private String productSale;
        private String saleUnitName ;
        private String specID;
        private String standardUnitStatus;
        private String actionTime;
        private String standardSpecCode ;
        /**
         * A separate field from saleUnitId further down. Both are parceled and each has its own
         * accessor pair, so setting one leaves the other unchanged.
         */
        private String saleUnitID;
        private String specStatus;
        private double minOrder ;
        private String assistUnitStatus ;
        private String convertRate ;
        private String standardNum ;
        private double ration ;
        private String standardSpecID ;
        /**
         * A String here. ProductBean.setIsSelected fills it with String.valueOf of the product's
         * int, for example "1".
         */
        private String isSelected ;
        private String action;
        private String isAuxiliaryUnit;
        private int isDecimalBuy;
        /**
         * setShopcartNum writes both this and shopcartNumCopy. Only setShopcartNumCopy can make
         * the two differ.
         */
        private double shopcartNum;
        private double shopcartNumCopy;
        private String specContent ;
        /**
         * A String, unlike ProductBean's int invalidType. Nothing in the shown code converts
         * between them.
         */
        private String invalidType;
        private String actionBy;
        private String costPrice ;
        private double standardPrice;
        //标准单位
        private String standardUnit ;
        private String convertRatio;
        private double buyMinNum;
        private double productPrice;
        private String skuCode ;
        private double depositTotalPrice;
        private int isStock;
        private List<DepositProductsBean> depositProducts;
        private double displayPrice;
        private boolean isLowStock;
        /**
         * The only id held as a long in this class; the other ids are Strings. It is parceled with
         * writeLong/readLong.
         */
        private long productSpecID;
        private String standardUnitName;
        private String saleUnitId ;
        private String productID;
        private int isJionPurchaseList;
        private double usableStock;
        private String imgUrl ;
        private String productName;
        private int premiumType;
        private double oldProductPrice;
        /**
         * Carried with writeParcelable, which records the class before its data. A null discount
         * round-trips as null.
         */
        private DiscountBean discount;
        private double discountPrice ;
        /**
         * isSetRemind and setIsRemind view this as a boolean. setRemindType and the parcel store
         * the raw int unchanged.
         */
        private int remindType;
        private int discountProduct;

        public SpecsBean() {
        }

        /**
         * Reads in exactly the order the spec's writeToParcel writes. This includes
         * exceptionCondition at the end even though it is declared first, so both methods must
         * change together.
         */
        protected SpecsBean(Parcel in) {
            id = in.readString();
            groupID = in.readString();
            sort = in.readInt();
            buyCount = in.readDouble();
            productSale = in.readString();
            saleUnitName = in.readString();
            specID = in.readString();
            standardUnitStatus = in.readString();
            actionTime = in.readString();
            standardSpecCode = in.readString();
            saleUnitID = in.readString();
            specStatus = in.readString();
            minOrder = in.readDouble();
            assistUnitStatus = in.readString();
            convertRate = in.readString();
            standardNum = in.readString();
            ration = in.readDouble();
            standardSpecID = in.readString();
            isSelected = in.readString();
            action = in.readString();
            isAuxiliaryUnit = in.readString();
            isDecimalBuy = in.readInt();
            shopcartNum = in.readDouble();
            shopcartNumCopy = in.readDouble();
            specContent = in.readString();
            invalidType = in.readString();
            actionBy = in.readString();
            costPrice = in.readString();
            standardPrice = in.readDouble();
            standardUnit = in.readString();
            convertRatio = in.readString();
            buyMinNum = in.readDouble();
            productPrice = in.readDouble();
            skuCode = in.readString();
            depositTotalPrice = in.readDouble();
            isStock = in.readInt();
            // Deposit items come back through DepositProductsBean.CREATOR. A null list written by
            // writeTypedList is read back as null, not empty.
            depositProducts = in.createTypedArrayList(DepositProductsBean.CREATOR);
            displayPrice = in.readDouble();
            // One byte, 1 or 0, as written by writeToParcel; any non-zero byte reads as true.
            isLowStock = in.readByte() != 0;
            productSpecID = in.readLong();
            standardUnitName = in.readString();
            saleUnitId = in.readString();
            productID = in.readString();
            isJionPurchaseList = in.readInt();
            usableStock = in.readDouble();
            imgUrl = in.readString();
            productName = in.readString();
            premiumType = in.readInt();
            oldProductPrice = in.readDouble();
            // The DiscountBean class loader is passed so that the class recorded by
            // writeParcelable can be found when the object is rebuilt.
            discount = in.readParcelable(DiscountBean.class.getClassLoader());
            discountPrice = in.readDouble();
            remindType = in.readInt();
            discountProduct = in.readInt();
            exceptionCondition = in.readString();
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getActionBy() {
            return actionBy;
        }

        public void setActionBy(String actionBy) {
            this.actionBy = actionBy;
        }

        public String getActionTime() {
            return actionTime;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }

        public String getAssistUnitStatus() {
            return assistUnitStatus;
        }

        public void setAssistUnitStatus(String assistUnitStatus) {
            this.assistUnitStatus = assistUnitStatus;
        }

        public double getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(double buyCount) {
            this.buyCount = buyCount;
        }

        public double getBuyMinNum() {
            return buyMinNum;
        }

        public void setBuyMinNum(double buyMinNum) {
            this.buyMinNum = buyMinNum;
        }

        public String getConvertRate() {
            return convertRate;
        }

        public void setConvertRate(String convertRate) {
            this.convertRate = convertRate;
        }

        public String getConvertRatio() {
            return convertRatio;
        }

        public void setConvertRatio(String convertRatio) {
            this.convertRatio = convertRatio;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public List<DepositProductsBean> getDepositProducts() {
            return depositProducts;
        }

        public void setDepositProducts(List<DepositProductsBean> depositProducts) {
            this.depositProducts = depositProducts;
        }

        public double getDepositTotalPrice() {
            return depositTotalPrice;
        }

        public void setDepositTotalPrice(double depositTotalPrice) {
            this.depositTotalPrice = depositTotalPrice;
        }

        public DiscountBean getDiscount() {
            return discount;
        }

        public void setDiscount(DiscountBean discount) {
            this.discount = discount;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getDiscountProduct() {
            return discountProduct;
        }

        public void setDiscountProduct(int discountProduct) {
            this.discountProduct = discountProduct;
        }

        public double getDisplayPrice() {
            return displayPrice;
        }

        public void setDisplayPrice(double displayPrice) {
            this.displayPrice = displayPrice;
        }

        public String getExceptionCondition() {
            return exceptionCondition;
        }

        public void setExceptionCondition(String exceptionCondition) {
            this.exceptionCondition = exceptionCondition;
        }

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getInvalidType() {
            return invalidType;
        }

        public void setInvalidType(String invalidType) {
            this.invalidType = invalidType;
        }

        public String getIsAuxiliaryUnit() {
            return isAuxiliaryUnit;
        }

        public void setIsAuxiliaryUnit(String isAuxiliaryUnit) {
            this.isAuxiliaryUnit = isAuxiliaryUnit;
        }

        public int getIsDecimalBuy() {
            return isDecimalBuy;
        }

        public void setIsDecimalBuy(int isDecimalBuy) {
            this.isDecimalBuy = isDecimalBuy;
        }

        public int getIsJionPurchaseList() {
            return isJionPurchaseList;
        }

        public void setIsJionPurchaseList(int isJionPurchaseList) {
            this.isJionPurchaseList = isJionPurchaseList;
        }

        /**
         * A remind type of 2 means a reminder is set, 1 means none.
         */
        public boolean isSetRemind(){
            // Any value other than 2 reads as false, including the default 0 of a freshly built
            // spec.
            return remindType == 2;
        }

        /**
         * Normalises to the two codes: true stores 2 and false stores 1. After this call
         * remindType is never 0, whereas setRemindType stores whatever int it is given.
         */
        public void setIsRemind(boolean isRemind){
            remindType = isRemind ? 2 : 1;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            // Also called by ProductBean.setIsSelected for each attached spec, which overwrites
            // any value set here earlier.
            this.isSelected = isSelected;
        }

        public int getIsStock() {
            return isStock;
        }

        public void setIsStock(int isStock) {
            this.isStock = isStock;
        }

        public boolean isLowStock() {
            return isLowStock;
        }

        public void setLowStock(boolean lowStock) {
            isLowStock = lowStock;
        }

        public double getMinOrder() {
            return minOrder;
        }

        public void setMinOrder(double minOrder) {
            this.minOrder = minOrder;
        }

        public double getOldProductPrice() {
            return oldProductPrice;
        }

        public void setOldProductPrice(double oldProductPrice) {
            this.oldProductPrice = oldProductPrice;
        }

        public int getPremiumType() {
            return premiumType;
        }

        public void setPremiumType(int premiumType) {
            this.premiumType = premiumType;
        }

        public String getProductID() {
            return productID;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public String getProductSale() {
            return productSale;
        }

        public void setProductSale(String productSale) {
            this.productSale = productSale;
        }

        public long getProductSpecID() {
            return productSpecID;
        }

        public void setProductSpecID(long productSpecID) {
            this.productSpecID = productSpecID;
        }

        public double getRation() {
            return ration;
        }

        public void setRation(double ration) {
            this.ration = ration;
        }

        public int getRemindType() {
            return remindType;
        }

        public void setRemindType(int remindType) {
            this.remindType = remindType;
        }

        public String getSaleUnitID() {
            return saleUnitID;
        }

        public void setSaleUnitID(String saleUnitID) {
            this.saleUnitID = saleUnitID;
        }

        public String getSaleUnitId() {
            return saleUnitId;
        }

        public void setSaleUnitId(String saleUnitId) {
            this.saleUnitId = saleUnitId;
        }

        public String getSaleUnitName() {
            return saleUnitName;
        }

        public void setSaleUnitName(String saleUnitName) {
            this.saleUnitName = saleUnitName;
        }

        public double getShopcartNum() {
            return shopcartNum;
        }

        /**
         * Also keeps the copy of the cart quantity in step.
         */
        public void setShopcartNum(double shopcartNum) {
            this.shopcartNum = shopcartNum;
            // Example: setShopcartNum(3) then setShopcartNumCopy(5) leaves 3 and 5. Calling them
            // in the reverse order leaves 3 and 3, because this setter overwrites the copy.
            this.shopcartNumCopy = shopcartNum;
        }

        public double getShopcartNumCopy() {
            return shopcartNumCopy;
        }

        public void setShopcartNumCopy(double shopcartNumCopy) {
            // The only way to change the copy without changing shopcartNum. It must come after
            // setShopcartNum if the two are to differ.
            this.shopcartNumCopy = shopcartNumCopy;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getSpecContent() {
            return specContent;
        }

        public void setSpecContent(String specContent) {
            this.specContent = specContent;
        }

        public String getSpecID() {
            return specID;
        }

        public void setSpecID(String specID) {
            this.specID = specID;
        }

        public String getSpecStatus() {
            return specStatus;
        }

        public void setSpecStatus(String specStatus) {
            this.specStatus = specStatus;
        }

        public String getStandardNum() {
            return standardNum;
        }

        public void setStandardNum(String standardNum) {
            this.standardNum = standardNum;
        }

        public double getStandardPrice() {
            return standardPrice;
        }

        public void setStandardPrice(double standardPrice) {
            this.standardPrice = standardPrice;
        }

        public String getStandardSpecCode() {
            return standardSpecCode;
        }

        public void setStandardSpecCode(String standardSpecCode) {
            this.standardSpecCode = standardSpecCode;
        }

        public String getStandardSpecID() {
            return standardSpecID;
        }

        public void setStandardSpecID(String standardSpecID) {
            this.standardSpecID = standardSpecID;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public String getStandardUnitName() {
            return standardUnitName;
        }

        public void setStandardUnitName(String standardUnitName) {
            this.standardUnitName = standardUnitName;
        }

        public String getStandardUnitStatus() {
            return standardUnitStatus;
        }

        public void setStandardUnitStatus(String standardUnitStatus) {
            this.standardUnitStatus = standardUnitStatus;
        }

        public double getUsableStock() {
            return usableStock;
        }

        public void setUsableStock(double usableStock) {
            this.usableStock = usableStock;
        }

        /**
         * A deposit item attached to a spec, with its own quantity, price and stock. It travels
         * inside the spec's parcel data as an element of depositProducts, written and read through
         * its CREATOR.
         */
        public static class DepositProductsBean implements Serializable,Parcelable {

            public static final Creator<DepositProductsBean> CREATOR = new Creator<DepositProductsBean>() {
                @Override
                public DepositProductsBean createFromParcel(Parcel in) {
                    return new DepositProductsBean(in);
                }

                @Override
                public DepositProductsBean[] newArray(int size) {
                    return new DepositProductsBean[size];
                }
            };

            private String depositSpecID;
            private String depositProductID ;
            /**
             * depositNum, ration, shopcartNum, productPrice and buyMinNum are doubles written with
             * writeDouble, so they round-trip exactly.
             */
            private double depositNum;
            private String specStatus;
            private String categoryThreeID;
            private String productName;
            private String imgUrl;
            private String assistUnitStatus;
            private String productCode;
            private double ration;
            private double shopcartNum;
            private double productPrice;
            private String skuCode;
            private String specContent;
            private String productSpec;
            private String imgUrlSub;
            private String isWareHourse;
            private boolean priceIsVisible;
            private String saleUnitName;
            private String standardUnitStatus;
            /**
             * Held as a long and parceled with writeLong/readLong, unlike the double stock value
             * on SpecsBean.
             */
            private long productStock;
            private double buyMinNum;
            private String standardUnitName;

            public DepositProductsBean() {
            }

            /**
             * Reads in the same order this class's writeToParcel writes. A change to one must be
             * mirrored in the other, or the parent spec's later fields would be read from the
             * wrong position.
             */
            protected DepositProductsBean(Parcel in) {
                depositSpecID = in.readString();
                depositProductID = in.readString();
                depositNum = in.readDouble();
                specStatus = in.readString();
                categoryThreeID = in.readString();
                productName = in.readString();
                imgUrl = in.readString();
                assistUnitStatus = in.readString();
                productCode = in.readString();
                ration = in.readDouble();
                shopcartNum = in.readDouble();
                productPrice = in.readDouble();
                skuCode = in.readString();
                specContent = in.readString();
                productSpec = in.readString();
                imgUrlSub = in.readString();
                isWareHourse = in.readString();
                // priceIsVisible travels as one byte; any non-zero value reads as true.
                priceIsVisible = in.readByte() != 0;
                saleUnitName = in.readString();
                standardUnitStatus = in.readString();
                productStock = in.readLong();
                buyMinNum = in.readDouble();
                standardUnitName = in.readString();
            }

            public double getBuyMinNum() {
                return buyMinNum;
            }

            public void setBuyMinNum(double buyMinNum) {
                this.buyMinNum = buyMinNum;
            }

            public String getDepositSpecID() {
                return depositSpecID;
            }

            public void setDepositSpecID(String depositSpecID) {
                this.depositSpecID = depositSpecID;
            }

            public String getDepositProductID() {
                return depositProductID;
            }

            public void setDepositProductID(String depositProductID) {
                this.depositProductID = depositProductID;
            }

            public double getDepositNum() {
                return depositNum;
            }

            public void setDepositNum(double depositNum) {
                this.depositNum = depositNum;
            }

            public String getSpecStatus() {
                return specStatus;
            }

            public void setSpecStatus(String specStatus) {
                this.specStatus = specStatus;
            }

            public String getCategoryThreeID() {
                return categoryThreeID;
            }

            public void setCategoryThreeID(String categoryThreeID) {
                this.categoryThreeID = categoryThreeID;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getAssistUnitStatus() {
                return assistUnitStatus;
            }

            public void setAssistUnitStatus(String assistUnitStatus) {
                this.assistUnitStatus = assistUnitStatus;
            }

            public String getProductCode() {
                return productCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public double getRation() {
                return ration;
            }

            public void setRation(double ration) {
                this.ration = ration;
            }

            public double getShopcartNum() {
                return shopcartNum;
            }

            /**
             * A plain assignment. Unlike SpecsBean.setShopcartNum, there is no copy field here to
             * keep in step.
             */
            public void setShopcartNum(double shopcartNum) {
                this.shopcartNum = shopcartNum;
            }

            public double getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(double productPrice) {
                this.productPrice = productPrice;
            }

            public String getSkuCode() {
                return skuCode;
            }

            public void setSkuCode(String skuCode) {
                this.skuCode = skuCode;
            }

            public String getSpecContent() {
                return specContent;
            }

            public void setSpecContent(String specContent) {
                this.specContent = specContent;
            }

            public String getProductSpec() {
                return productSpec;
            }

            public void setProductSpec(String productSpec) {
                this.productSpec = productSpec;
            }

            public String getImgUrlSub() {
                return imgUrlSub;
            }

            public void setImgUrlSub(String imgUrlSub) {
                this.imgUrlSub = imgUrlSub;
            }

            public String getIsWareHourse() {
                return isWareHourse;
            }

            public void setIsWareHourse(String isWareHourse) {
                this.isWareHourse = isWareHourse;
            }

            public boolean isPriceIsVisible() {
                return priceIsVisible;
            }

            public void setPriceIsVisible(boolean priceIsVisible) {
                this.priceIsVisible = priceIsVisible;
            }

            public String getSaleUnitName() {
                return saleUnitName;
            }

            public void setSaleUnitName(String saleUnitName) {
                this.saleUnitName = saleUnitName;
            }

            public String getStandardUnitStatus() {
                return standardUnitStatus;
            }

            public void setStandardUnitStatus(String standardUnitStatus) {
                this.standardUnitStatus = standardUnitStatus;
            }

            public long getProductStock() {
                return productStock;
            }

            public void setProductStock(long productStock) {
                this.productStock = productStock;
            }

            public String getStandardUnitName() {
                return standardUnitName;
            }

            public void setStandardUnitName(String standardUnitName) {
                this.standardUnitName = standardUnitName;
            }

            /**
             * Returns 0 because none of the written values is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The parent spec's writeTypedList calls this once per element, between the spec's
             * isStock and displayPrice values. Its byte length therefore shifts everything the
             * spec writes afterwards.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(depositSpecID);
                dest.writeString(depositProductID);
                dest.writeDouble(depositNum);
                dest.writeString(specStatus);
                dest.writeString(categoryThreeID);
                dest.writeString(productName);
                dest.writeString(imgUrl);
                dest.writeString(assistUnitStatus);
                dest.writeString(productCode);
                dest.writeDouble(ration);
                dest.writeDouble(shopcartNum);
                dest.writeDouble(productPrice);
                dest.writeString(skuCode);
                dest.writeString(specContent);
                dest.writeString(productSpec);
                dest.writeString(imgUrlSub);
                dest.writeString(isWareHourse);
                // Booleans are stored as 1 or 0 in a single byte, matching the != 0 test in the
                // constructor.
                dest.writeByte((byte) (priceIsVisible ? 1 : 0));
                dest.writeString(saleUnitName);
                dest.writeString(standardUnitStatus);
                dest.writeLong(productStock);
                dest.writeDouble(buyMinNum);
                dest.writeString(standardUnitName);
            }
        }

        /**
         * Returns 0: neither this spec nor its deposit items write a file descriptor here.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The format of a spec in a parcel. The Parcel constructor reads the same values in the
         * same order, and ProductBean.writeToParcel calls this through writeTypedList for each
         * spec.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(groupID);
            dest.writeInt(sort);
            dest.writeDouble(buyCount);
            dest.writeString(productSale);
            dest.writeString(saleUnitName);
            dest.writeString(specID);
            dest.writeString(standardUnitStatus);
            dest.writeString(actionTime);
            dest.writeString(standardSpecCode);
            dest.writeString(saleUnitID);
            dest.writeString(specStatus);
            dest.writeDouble(minOrder);
            dest.writeString(assistUnitStatus);
            dest.writeString(convertRate);
            dest.writeString(standardNum);
            dest.writeDouble(ration);
            dest.writeString(standardSpecID);
            dest.writeString(isSelected);
            dest.writeString(action);
            dest.writeString(isAuxiliaryUnit);
            dest.writeInt(isDecimalBuy);
            // Both quantities are written, so a copy keeps a copy value that differs from
            // shopcartNum rather than resetting it through setShopcartNum.
            dest.writeDouble(shopcartNum);
            dest.writeDouble(shopcartNumCopy);
            dest.writeString(specContent);
            dest.writeString(invalidType);
            dest.writeString(actionBy);
            dest.writeString(costPrice);
            dest.writeDouble(standardPrice);
            dest.writeString(standardUnit);
            dest.writeString(convertRatio);
            dest.writeDouble(buyMinNum);
            dest.writeDouble(productPrice);
            dest.writeString(skuCode);
            dest.writeDouble(depositTotalPrice);
            dest.writeInt(isStock);
            // Writes each deposit item through its own writeToParcel. A null list is written as -1
            // and read back as null.
            dest.writeTypedList(depositProducts);
            dest.writeDouble(displayPrice);
            dest.writeByte((byte) (isLowStock ? 1 : 0));
            dest.writeLong(productSpecID);
            dest.writeString(standardUnitName);
            dest.writeString(saleUnitId);
            dest.writeString(productID);
            dest.writeInt(isJionPurchaseList);
            dest.writeDouble(usableStock);
            dest.writeString(imgUrl);
            dest.writeString(productName);
            dest.writeInt(premiumType);
            dest.writeDouble(oldProductPrice);
            // Passes the caller's flags through to the discount's own writing. A null discount is
            // written as a null marker that readParcelable turns back into null.
            dest.writeParcelable(discount, flags);
            dest.writeDouble(discountPrice);
            dest.writeInt(remindType);
            dest.writeInt(discountProduct);
            // Written last to match the constructor's final read, regardless of where the field is
            // declared.
            dest.writeString(exceptionCondition);
        }
    }

    /**
     * A menu entry with image, name, id and product count. It is Parcelable only and travels in
     * ProductBean's parcel as a typed list through CREATOR.
     */
    public static class MenuBean implements Parcelable {

        public static final Creator<MenuBean> CREATOR = new Creator<MenuBean>() {
            @Override
            public MenuBean createFromParcel(Parcel in) {
                return new MenuBean(in);
            }

            @Override
            public MenuBean[] newArray(int size) {
                return new MenuBean[size];
            }
        };

        private String imgUrl;
        private String menuName;
        /**
         * A long id written with writeLong and read with readLong, in third position in both
         * methods.
         */
        private long menuID;
        private int productNum;

        public MenuBean() {
        }

        /**
         * Reads the four values in the order writeToParcel writes them: image, name, id, count.
         */
        protected MenuBean(Parcel in) {
            imgUrl = in.readString();
            menuName = in.readString();
            menuID = in.readLong();
            productNum = in.readInt();
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public long getMenuID() {
            return menuID;
        }

        public void setMenuID(long menuID) {
            this.menuID = menuID;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Keep this order identical to the constructor's reads. Inside a ProductBean parcel, a
         * mismatch here would also shift every ProductBean field written after menuList.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imgUrl);
            dest.writeString(menuName);
            dest.writeLong(menuID);
            dest.writeInt(productNum);
        }
    }

    /**
     * A plain Serializable holder with no CREATOR. Inside a ProductBean parcel it goes through
     * writeList, which stores each element by Java serialization.
     */
    public static class ProductNicknameBean implements Serializable {

        private String nickname;
        private int nicknameType;

        public int getNicknameType() {
            return nicknameType;
        }

        public void setNicknameType(int nicknameType) {
            this.nicknameType = nicknameType;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * Serializable only, so it is parceled through writeList like the nickname and attribute
     * holders. isActive is kept as a raw int.
     */
    public static class SupplierShopsBean implements Serializable {
        private int isActive;
        private String shopID;

        public int getIsActive() {
            return isActive;
        }

        public void setIsActive(int isActive) {
            this.isActive = isActive;
        }

        public String getShopID() {
            return shopID;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }
    }

    /**
     * Serializable only, with four String values. It reaches a parcel through ProductBean's
     * productAttrs via writeList and comes back through readList.
     */
    public static class ProductAttr implements Serializable{
        private String attrKey ;
        private String attrValue ;
        private String keyNote ;
        private String widget ;

        public String getAttrKey() {
            return attrKey;
        }

        public void setAttrKey(String attrKey) {
            this.attrKey = attrKey;
        }

        public String getAttrValue() {
            return attrValue;
        }

        public void setAttrValue(String attrValue) {
            this.attrValue = attrValue;
        }

        public String getKeyNote() {
            return keyNote;
        }

        public void setKeyNote(String keyNote) {
            this.keyNote = keyNote;
        }

        public String getWidget() {
            return widget;
        }

        public void setWidget(String widget) {
            this.widget = widget;
        }
    }

    /**
     * Returns 0: nothing ProductBean writes directly is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel format of a product, mirrored value for value by the Parcel constructor. Since
     * values are stored by position, this order is the format itself, and any change must be made
     * in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four leading booleans are written in the order isCooperation, isFistNormal,
        // isFistNext, isOpen, matching the first four reads.
        dest.writeByte((byte) (isCooperation ? 1 : 0));
        dest.writeByte((byte) (isFistNormal ? 1 : 0));
        dest.writeByte((byte) (isFistNext ? 1 : 0));
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeString(productSale);
        dest.writeString(note);
        dest.writeByte((byte) (priceIsVisible ? 1 : 0));
        dest.writeString(actionTime);
        dest.writeString(productID);
        dest.writeString(placeProvince);
        dest.writeString(categoryThreeID);
        dest.writeString(productName);
        dest.writeString(productAttr);
        // writeList tags each element with its type and stores ProductAttr by serialization. A
        // null list is written as a count of -1.
        dest.writeList(productAttrs);
        dest.writeString(supplierShopName);
        dest.writeString(productBrief);
        dest.writeString(isWareHourse);
        dest.writeString(shopProductCategoryID);
        dest.writeString(standardSpecID);
        // isSelected is written as an int. The specs' String copies are written separately, inside
        // each spec's own data.
        dest.writeInt(isSelected);
        dest.writeString(shopProductCategorySubID);
        dest.writeString(standardTaxRate);
        dest.writeString(action);
        dest.writeString(placeCity);
        dest.writeString(shopProductCategoryThreeID);
        dest.writeString(categoryID);
        dest.writeString(productType);
        dest.writeString(supplierName);
        dest.writeInt(invalidType);
        dest.writeString(actionBy);
        dest.writeString(imgUrlDetail);
        dest.writeString(refundTime);
        dest.writeString(groupID);
        dest.writeString(productStatus);
        dest.writeByte((byte) (isDeliveryRange ? 1 : 0));
        dest.writeString(imgUrl);
        dest.writeString(nextDayDelivery);
        dest.writeString(taxRate);
        dest.writeString(stockCheckType);
        dest.writeString(productCode);
        dest.writeString(categorySubID);
        dest.writeString(placeCityCode);
        dest.writeString(createTime);
        dest.writeString(brandId);
        dest.writeString(producer);
        dest.writeString(supplierShopID);
        dest.writeString(guaranteePeriod);
        dest.writeInt(isStock);
        dest.writeString(placeProvinceCode);
        dest.writeString(resourceType);
        // Same writeList treatment as productAttrs, for the Serializable SupplierShopsBean
        // elements.
        dest.writeList(supplierShops);
        // Calls SpecsBean.writeToParcel for each spec, which in turn writes that spec's deposit
        // items and discount before the next spec begins.
        dest.writeTypedList(specs);
        dest.writeInt(depositProductType);
        dest.writeInt(isSupplierWarehouse);
        dest.writeString(bundlingGoodsType);
        dest.writeString(imgUrlSub);
        dest.writeString(top);
        dest.writeString(productNum);
        dest.writeByte((byte) (isCollection ? 1 : 0));
        // Nicknames go through writeList and serialization like the other Serializable-only lists.
        dest.writeList(nicknames);
        // Each bundled product runs this same method, so its complete data, including its own
        // specs and bundles, sits here before menuList.
        dest.writeTypedList(bundlingGoodsDetails);
        // Menus are written through MenuBean.writeToParcel. A null list is written as -1 and read
        // back as null.
        dest.writeTypedList(menuList);
        dest.writeByte((byte) (isEdit ? 1 : 0));
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(discountRuleType);
        dest.writeString(discountRuleTypeName);
        dest.writeInt(nonRefund);
        dest.writeInt(aptitudeCount);
        dest.writeDouble(specNum);
        dest.writeDouble(specPrice);
        dest.writeString(specContent);
        // The final value written; the constructor's last read of saleUnitName matches it. Append
        // new fields after this line and after the matching read.
        dest.writeString(saleUnitName);
    }
}
