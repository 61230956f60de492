/*
 * Holds all data for one property listing as a plain bean: each getter returns its field and each
 * setter overwrites it, with no checks and no copying. ORMLite maps the class to the table
 * tables_property, but only the nine fields carrying @DatabaseField are stored there, keyed by id.
 * Every other field exists only on the in-memory object and comes back at its default when a bean
 * is read from the table. No constructor is declared, so ORMLite builds instances through the
 * implicit no-argument constructor when it loads rows; adding a constructor with arguments would
 * need an explicit no-argument one kept beside it.
 */
package com.quavanor.maimaifang.freedom.bean;

import com.quavanor.core.db.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 和楼盘相关的JAVA类
 */
@DatabaseTable(tableName = "tables_property")
public class PropertyBean extends BaseEntity {

    /**
     * Fixed serialization version number; if the class is serializable through BaseEntity,
     * changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this bean. The
     * list starts empty, but the getter returns null once the setter has been given null.
     */
    public List<TrendBean> getActivityListItemDTOs() {
        return activityListItemDTOs;
    }

    public String getAddress() {
        return address;
    }

    /**
     * avgPrice has no column, so a bean loaded from tables_property returns 0 here; of the price
     * fields only price is persisted.
     */
    public int getAvgPrice() {
        return avgPrice;
    }

    public String getBaoBeiTimeStr() {
        return baoBeiTimeStr;
    }

    public String getBuildType() {
        return buildType;
    }

    public String getChanquan() {
        return chanquan;
    }

    /**
     * Commission bounds and their units are kept as separate strings, so any numeric use needs
     * parsing by the caller; each value is null until its setter runs.
     */
    public String getChengjiaoCommissionMax() {
        return chengjiaoCommissionMax;
    }

    public String getChengjiaoCommissionMaxUnit() {
        return chengjiaoCommissionMaxUnit;
    }

    public String getChengjiaoCommissionMin() {
        return chengjiaoCommissionMin;
    }

    public String getChengjiaoCommissionMinUnit() {
        return chengjiaoCommissionMinUnit;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCommission() {
        return commission;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getCooperateHouses() {
        return cooperateHouses;
    }

    public String getCooperateRule() {
        return cooperateRule;
    }

    public String getCooperateTimeBegin() {
        return cooperateTimeBegin;
    }

    public String getCooperateTimeEnd() {
        return cooperateTimeEnd;
    }

    public int getCooperationAgent() {
        return cooperationAgent;
    }

    /**
     * coppersCommissions, goldsCommissions and silversCommissions are returned by reference, start
     * as empty lists and are not persisted.
     */
    public List<DealPrizeBean> getCoppersCommissions() {
        return coppersCommissions;
    }

    public String getCoppersCommissionsMax() {
        return coppersCommissionsMax;
    }

    public String getCoppersCommissionsMaxUnit() {
        return coppersCommissionsMaxUnit;
    }

    public String getCoppersCommissionsMin() {
        return coppersCommissionsMin;
    }

    public String getCoppersCommissionsMinUnit() {
        return coppersCommissionsMinUnit;
    }

    public String getDaikanCommission() {
        return daikanCommission;
    }

    public int getDealNumber() {
        return dealNumber;
    }

    public String getDefPic() {
        return defPic;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getDitie() {
        return ditie;
    }

    public String getExploitSkill() {
        return exploitSkill;
    }

    public List<DealPrizeBean> getGoldsCommissions() {
        return goldsCommissions;
    }

    public String getGoldsCommissionsMax() {
        return goldsCommissionsMax;
    }

    public String getGoldsCommissionsMaxUnit() {
        return goldsCommissionsMaxUnit;
    }

    public String getGoldsCommissionsMin() {
        return goldsCommissionsMin;
    }

    public String getGoldsCommissionsMinUnit() {
        return goldsCommissionsMinUnit;
    }

    public String getGongjiao() {
        return gongjiao;
    }

    /**
     * homeCount is the only boxed number here. It starts at 0, but after setHomeCount(null) this
     * returns null, and unboxing that into an int throws NullPointerException.
     */
    public Integer getHomeCount() {
        return homeCount;
    }

    public List<HouseTypeBean> getHouseTypeListItemDTOs() {
        return houseTypeListItemDTOs;
    }

    public List<String> getHuxingPic() {
        return huxingPic;
    }

    /**
     * id maps to column p_id and is the table's primary key, so two beans with the same id refer
     * to the same row; it stays 0 until set.
     */
    public int getId() {
        return id;
    }

    public int getIntentionCustomer() {
        return intentionCustomer;
    }

    public String getJiaofangTime() {
        return jiaofangTime;
    }

    public List<String> getJiaotongPic() {
        return jiaotongPic;
    }

    public String getKaipanTime() {
        return kaipanTime;
    }

    public String getLvHuaLv() {
        return lvHuaLv;
    }

    public int getMinTotalPrice() {
        return minTotalPrice;
    }

    public String getName() {
        return name;
    }

    public int getNewActivityId() {
        return newActivityId;
    }

    public String getNewActivityTitle() {
        return newActivityTitle;
    }

    public String getPackNum() {
        return packNum;
    }

    /**
     * pointX is stored in p_pointX and pointY in p_pointY as DOUBLE columns; both stay 0.0 when
     * never set.
     */
    public double getPointX() {
        return pointX;
    }

    public double getPointY() {
        return pointY;
    }

    public int getPrice() {
        return price;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * promotions and tags have no initializer, so this returns null until set, and the array
     * itself is handed out; neither array is persisted.
     */
    public String[] getPromotions() {
        return promotions;
    }

    public String getProperty() {
        return property;
    }

    public String getQita() {
        return qita;
    }

    public String getRongJiLv() {
        return rongJiLv;
    }

    public String getSellPoint() {
        return sellPoint;
    }

    public List<String> getShijingPic() {
        return shijingPic;
    }

    public List<DealPrizeBean> getSilversCommissions() {
        return silversCommissions;
    }

    public String getSilversCommissionsMax() {
        return silversCommissionsMax;
    }

    public String getSilversCommissionsMaxUnit() {
        return silversCommissionsMaxUnit;
    }

    public String getSilversCommissionsMin() {
        return silversCommissionsMin;
    }

    public String getSilversCommissionsMinUnit() {
        return silversCommissionsMinUnit;
    }

    public String getSupport() {
        return support;
    }

    public String[] getTags() {
        return tags;
    }

    public String getTargetCustomer() {
        return targetCustomer;
    }

    public String getTuikeCommission() {
        return tuikeCommission;
    }

    public List<String> getWaijingPic() {
        return waijingPic;
    }

    public String getWuyeComp() {
        return wuyeComp;
    }

    public String getWuyefei() {
        return wuyefei;
    }

    public List<String> getXiaoguoPic() {
        return xiaoguoPic;
    }

    public String getXuexiao() {
        return xuexiao;
    }

    public List<String> getYangbanPic() {
        return yangbanPic;
    }

    public String getYinhang() {
        return yinhang;
    }

    public String getYiyuan() {
        return yiyuan;
    }

    public List<String> getZhoubianPic() {
        return zhoubianPic;
    }

    public String getZhuangXiu() {
        return zhuangXiu;
    }

    public String getZhuanxiangyouhui() {
        return zhuanxiangyouhui;
    }

    /**
     * isIsLike and isLike read the same field, so the two names always agree; this is the value
     * persisted in the is_liked column.
     */
    public boolean isIsLike() {
        return isLike;
    }

    /**
     * isIsYong and isYong read the same field, which, unlike isLike, has no column and comes back
     * false after a reload.
     */
    public boolean isIsYong() {
        return isYong;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isYong() {
        return isYong;
    }

    /**
     * Stores the caller's list by reference. Null replaces the default empty list, and the getter
     * then returns null.
     */
    public void setActivityListItemDTOs(List<TrendBean> activityListItemDTOs) {
        this.activityListItemDTOs = activityListItemDTOs;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvgPrice(int avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setBaoBeiTimeStr(String baoBeiTimeStr) {
        this.baoBeiTimeStr = baoBeiTimeStr;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    public void setChanquan(String chanquan) {
        this.chanquan = chanquan;
    }

    public void setChengjiaoCommissionMax(String chengjiaoCommissionMax) {
        this.chengjiaoCommissionMax = chengjiaoCommissionMax;
    }

    public void setChengjiaoCommissionMaxUnit(String chengjiaoCommissionMaxUnit) {
        this.chengjiaoCommissionMaxUnit = chengjiaoCommissionMaxUnit;
    }

    public void setChengjiaoCommissionMin(String chengjiaoCommissionMin) {
        this.chengjiaoCommissionMin = chengjiaoCommissionMin;
    }

    public void setChengjiaoCommissionMinUnit(String chengjiaoCommissionMinUnit) {
        this.chengjiaoCommissionMinUnit = chengjiaoCommissionMinUnit;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public void setCooperateHouses(String cooperateHouses) {
        this.cooperateHouses = cooperateHouses;
    }

    public void setCooperateRule(String cooperateRule) {
        this.cooperateRule = cooperateRule;
    }

    public void setCooperateTimeBegin(String cooperateTimeBegin) {
        this.cooperateTimeBegin = cooperateTimeBegin;
    }

    public void setCooperateTimeEnd(String cooperateTimeEnd) {
        this.cooperateTimeEnd = cooperateTimeEnd;
    }

    public void setCooperationAgent(int cooperationAgent) {
        this.cooperationAgent = cooperationAgent;
    }

    public void setCoppersCommissions(List<DealPrizeBean> coppersCommissions) {
        this.coppersCommissions = coppersCommissions;
    }

    public void setCoppersCommissionsMax(String coppersCommissionsMax) {
        this.coppersCommissionsMax = coppersCommissionsMax;
    }

    public void setCoppersCommissionsMaxUnit(String coppersCommissionsMaxUnit) {
        this.coppersCommissionsMaxUnit = coppersCommissionsMaxUnit;
    }

    public void setCoppersCommissionsMin(String coppersCommissionsMin) {
        this.coppersCommissionsMin = coppersCommissionsMin;
    }

    public void setCoppersCommissionsMinUnit(String coppersCommissionsMinUnit) {
        this.coppersCommissionsMinUnit = coppersCommissionsMinUnit;
    }

    public void setDaikanCommission(String daikanCommission) {
        this.daikanCommission = daikanCommission;
    }

    public void setDealNumber(int dealNumber) {
        this.dealNumber = dealNumber;
    }

    public void setDefPic(String defPic) {
        this.defPic = defPic;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setDitie(String ditie) {
        this.ditie = ditie;
    }

    public void setExploitSkill(String exploitSkill) {
        this.exploitSkill = exploitSkill;
    }

    public void setGoldsCommissions(List<DealPrizeBean> goldsCommissions) {
        this.goldsCommissions = goldsCommissions;
    }

    public void setGoldsCommissionsMax(String goldsCommissionsMax) {
        this.goldsCommissionsMax = goldsCommissionsMax;
    }

    public void setGoldsCommissionsMaxUnit(String goldsCommissionsMaxUnit) {
        this.goldsCommissionsMaxUnit = goldsCommissionsMaxUnit;
    }

    public void setGoldsCommissionsMin(String goldsCommissionsMin) {
        this.goldsCommissionsMin = goldsCommissionsMin;
    }

    public void setGoldsCommissionsMinUnit(String goldsCommissionsMinUnit) {
        this.goldsCommissionsMinUnit = goldsCommissionsMinUnit;
    }

    public void setGongjiao(String gongjiao) {
        this.gongjiao = gongjiao;
    }

    /**
     * Null is stored as is, which turns getHomeCount into a possible null for callers that unbox
     * it.
     */
    public void setHomeCount(Integer homeCount) {
        this.homeCount = homeCount;
    }

    public void setHouseTypeListItemDTOs(List<HouseTypeBean> houseTypeListItemDTOs) {
        this.houseTypeListItemDTOs = houseTypeListItemDTOs;
    }

    public void setHuxingPic(List<String> huxingPic) {
        this.huxingPic = huxingPic;
    }

    /**
     * ORMLite matches rows by this value, so changing it on a saved bean makes later updates
     * target the row with the new id instead of the old one.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIntentionCustomer(int intentionCustomer) {
        this.intentionCustomer = intentionCustomer;
    }

    /**
     * setIsLike and setLike write the same field, so either one changes what is saved to is_liked.
     */
    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    /**
     * setIsYong and setYong both write isYong; neither change is persisted.
     */
    public void setIsYong(boolean isYong) {
        this.isYong = isYong;
    }

    public void setJiaofangTime(String jiaofangTime) {
        this.jiaofangTime = jiaofangTime;
    }

    public void setJiaotongPic(List<String> jiaotongPic) {
        this.jiaotongPic = jiaotongPic;
    }

    public void setKaipanTime(String kaipanTime) {
        this.kaipanTime = kaipanTime;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setLvHuaLv(String lvHuaLv) {
        this.lvHuaLv = lvHuaLv;
    }

    public void setMinTotalPrice(int minTotalPrice) {
        this.minTotalPrice = minTotalPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewActivityId(int newActivityId) {
        this.newActivityId = newActivityId;
    }

    public void setNewActivityTitle(String newActivityTitle) {
        this.newActivityTitle = newActivityTitle;
    }

    public void setPackNum(String packNum) {
        this.packNum = packNum;
    }

    public void setPointX(double pointX) {
        this.pointX = pointX;
    }

    public void setPointY(double pointY) {
        this.pointY = pointY;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Keeps the caller's array, so later edits to that array show through getPromotions and
     * toString.
     */
    public void setPromotions(String[] promotions) {
        this.promotions = promotions;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setQita(String qita) {
        this.qita = qita;
    }

    public void setRongJiLv(String rongJiLv) {
        this.rongJiLv = rongJiLv;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    public void setShijingPic(List<String> shijingPic) {
        this.shijingPic = shijingPic;
    }

    public void setSilversCommissions(List<DealPrizeBean> silversCommissions) {
        this.silversCommissions = silversCommissions;
    }

    public void setSilversCommissionsMax(String silversCommissionsMax) {
        this.silversCommissionsMax = silversCommissionsMax;
    }

    public void setSilversCommissionsMaxUnit(String silversCommissionsMaxUnit) {
        this.silversCommissionsMaxUnit = silversCommissionsMaxUnit;
    }

    public void setSilversCommissionsMin(String silversCommissionsMin) {
        this.silversCommissionsMin = silversCommissionsMin;
    }

    public void setSilversCommissionsMinUnit(String silversCommissionsMinUnit) {
        this.silversCommissionsMinUnit = silversCommissionsMinUnit;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setTargetCustomer(String targetCustomer) {
        this.targetCustomer = targetCustomer;
    }

    public void setTuikeCommission(String tuikeCommission) {
        this.tuikeCommission = tuikeCommission;
    }

    public void setWaijingPic(List<String> waijingPic) {
        this.waijingPic = waijingPic;
    }

    public void setWuyeComp(String wuyeComp) {
        this.wuyeComp = wuyeComp;
    }

    public void setWuyefei(String wuyefei) {
        this.wuyefei = wuyefei;
    }

    public void setXiaoguoPic(List<String> xiaoguoPic) {
        this.xiaoguoPic = xiaoguoPic;
    }

    public void setXuexiao(String xuexiao) {
        this.xuexiao = xuexiao;
    }

    public void setYangbanPic(List<String> yangbanPic) {
        this.yangbanPic = yangbanPic;
    }

    public void setYinhang(String yinhang) {
        this.yinhang = yinhang;
    }

    public void setYiyuan(String yiyuan) {
        this.yiyuan = yiyuan;
    }

    public void setYong(boolean isYong) {
        this.isYong = isYong;
    }

    public void setZhoubianPic(List<String> zhoubianPic) {
        this.zhoubianPic = zhoubianPic;
    }

    public void setZhuangXiu(String zhuangXiu) {
        this.zhuangXiu = zhuangXiu;
    }

    public void setZhuanxiangyouhui(String zhuanxiangyouhui) {
        this.zhuanxiangyouhui = zhuanxiangyouhui;
    }

    /**
     * Lists only some fields: ints and doubles print as numbers, null strings print as null, and
     * the two DTO lists print through their elements' toString. Commission tiers, pictures,
     * contacts and the other fields not named here do not appear.
     */
    @Override
    public String toString() {
        // Arrays.toString prints the elements of tags and promotions, and prints null for an unset
        // array, so unset arrays do not throw here.
        return "PropertyBean [address=" + address + ", cityName=" + cityName + ", daikanCommission=" + daikanCommission + ", defPic=" + defPic
                        + ", id=" + id + ", isLike=" + isLike + ", isYong=" + isYong + ", jiaofangTime=" + jiaofangTime + ", kaipanTime="
                        + kaipanTime + ", minTotalPrice=" + minTotalPrice + ", name=" + name + ", newActivityId=" + newActivityId
                        + ", newActivityTitle=" + newActivityTitle + ", pointX=" + pointX + ", pointY=" + pointY + ", price=" + price + ", tags="
                        + Arrays.toString(tags) + ", tuikeCommission=" + tuikeCommission + ", cooperateTimeEnd=" + cooperateTimeEnd
                        + ", cooperateTimeBegin=" + cooperateTimeBegin + ", promotions=" + Arrays.toString(promotions) + ", sellPoint="
                        + sellPoint + ", cooperateHouses=" + cooperateHouses + ", projectId=" + projectId + ", avgPrice=" + avgPrice
                        + ", xuexiao=" + xuexiao + ", ditie=" + ditie + ", yinhang=" + yinhang + ", gongjiao=" + gongjiao + ", yiyuan="
                        + yiyuan + ", qita=" + qita + ", activityListItemDTOs=" + activityListItemDTOs + ", houseTypeListItemDTOs="
                        + houseTypeListItemDTOs + ", targetCustomer=" + targetCustomer + ", cooperateRule=" + cooperateRule + ", exploitSkill="
                        + exploitSkill + ", support=" + support + "]";
    }

    /** 优惠信息 **/
    @DatabaseField(columnName = "p_newActivityTitle", dataType = DataType.STRING)
    private String newActivityTitle;
    /**
     * Stored in p_newActivityId next to p_newActivityTitle; an unset id is saved as 0.
     */
    @DatabaseField(columnName = "p_newActivityId", dataType = DataType.INTEGER)
    private int newActivityId;

    /** 楼盘名称 **/
    @DatabaseField(columnName = "p_name", dataType = DataType.STRING)
    private String name;

    /** 楼盘TAG **/
    private String[] tags;

    /** 其他优惠 **/
    private String[] promotions;

    /** 最低单价 **/
    @DatabaseField(columnName = "p_price", dataType = DataType.INTEGER)
    private int price;

    /** 地理维度 **/
    @DatabaseField(columnName = "p_pointY", dataType = DataType.DOUBLE)
    private double pointY;

    /** 地理经度 **/
    @DatabaseField(columnName = "p_pointX", dataType = DataType.DOUBLE)
    private double pointX;

    /** 看房佣金 **/
    private String daikanCommission;

    /** 是否收藏 **/
    @DatabaseField(columnName = "is_liked", dataType = DataType.BOOLEAN)
    private boolean isLike;

    /** 开盘时间 **/
    private String kaipanTime;

    /** 交房时间 **/
    private String jiaofangTime;
    /** 购买信息 **/
    private String address;

    private String buildType;
    private String chanquan;
    private String commission;
    private String developer;
    /**
     * packNum is the only field in this group that starts non-null, so reading it before any set
     * returns an empty string rather than null.
     */
    private String packNum = "";
    private String property;

    /** 楼盘周边信息 **/
    private String xuexiao;
    /**
     * Like xuexiao, these strings are not persisted, but they do appear in toString.
     */
    private String ditie;
    private String yinhang;
    private String gongjiao;
    private String yiyuan;
    private String qita;
    /** 售楼信息 **/
    private String contactsName;
    /**
     * contactsName, contactsPhone and the fields that follow through wuyefei are neither persisted
     * nor printed by toString.
     */
    private String contactsPhone;
    private String zhuangXiu;
    private String rongJiLv;
    private String lvHuaLv;
    private String wuyeComp;
    private String wuyefei;
    /**
     * tuikeCommission is not persisted but, unlike the fields just above it, appears in toString.
     */
    private String tuikeCommission;
    /** 楼盘ID **/
    @DatabaseField(columnName = "p_id", dataType = DataType.INTEGER, id = true)
    private int id;
    /** 楼盘最小均价 **/
    private int avgPrice;
    /** 楼盘最低总价 **/
    private int minTotalPrice;
    /** 楼盘户型数 **/
    private Integer homeCount = 0;
    /** 楼盘户型详细信息 **/
    private List<HouseTypeBean> houseTypeListItemDTOs = new ArrayList<HouseTypeBean>();
    /** 楼盘动态 **/
    private List<TrendBean> activityListItemDTOs = new ArrayList<TrendBean>();

    /**
     * isYong has no column, so a bean loaded from the table reports false here until it is set
     * again.
     */
    private boolean isYong;

    /**
     * 楼盘图片
     **/
    private List<String> xiaoguoPic = new ArrayList<String>();
    /**
     * Each picture list starts as an empty ArrayList, so callers can iterate without a null check
     * unless a setter stored null; none of these lists is persisted or shown in toString.
     */
    private List<String> yangbanPic = new ArrayList<String>();
    private List<String> shijingPic = new ArrayList<String>();
    private List<String> huxingPic = new ArrayList<String>();
    private List<String> zhoubianPic = new ArrayList<String>();
    private List<String> waijingPic = new ArrayList<String>();
    private List<String> jiaotongPic = new ArrayList<String>();

    /** 合作相关信息 **/
    private String cooperateTimeBegin;
    /**
     * Both time bounds are plain strings, so comparing or ordering them needs parsing outside this
     * class; nothing checks that the begin time comes before the end time.
     */
    private String cooperateTimeEnd;
    private String zhuanxiangyouhui;
    private String cooperateRule;
    private String targetCustomer;
    private String support;
    private String exploitSkill;
    private String sellPoint;
    private String baoBeiTimeStr;
    /**
     * projectId is a separate int from the primary key id; nothing here keeps the two in step, and
     * projectId is not persisted.
     */
    private int projectId;
    private String projectName;
    private String cooperateHouses;
    /**
     * cooperationAgent, intentionCustomer and dealNumber are ints that default to 0 and are left
     * out of toString.
     */
    private int cooperationAgent;
    private String defPic;
    private int intentionCustomer;
    private int dealNumber;

    /** 城市名称 **/
    @DatabaseField(columnName = "p_cityName", dataType = DataType.STRING)
    private String cityName;

    /** 成交有奖数据 **/
    private String goldsCommissionsMax;
    /**
     * Each tier bound is a string paired by name with a Unit string below it. A bound and its unit
     * must be set separately, and nothing checks that min is not above max.
     */
    private String silversCommissionsMax;
    private String coppersCommissionsMax;
    private String goldsCommissionsMin;
    private String silversCommissionsMin;
    private String coppersCommissionsMin;

    private String goldsCommissionsMaxUnit;
    private String silversCommissionsMaxUnit;
    private String coppersCommissionsMaxUnit;
    private String goldsCommissionsMinUnit;
    private String silversCommissionsMinUnit;
    private String coppersCommissionsMinUnit;

    /**
     * The chengjiaoCommission bounds follow the same value-plus-unit pattern as the tier fields
     * and are not persisted.
     */
    private String chengjiaoCommissionMax;
    private String chengjiaoCommissionMaxUnit;
    private String chengjiaoCommissionMin;
    private String chengjiaoCommissionMinUnit;

    /**
     * These DealPrizeBean lists start empty, are not persisted and are left out of toString.
     */
    private List<DealPrizeBean> goldsCommissions = new ArrayList<DealPrizeBean>();
    private List<DealPrizeBean> silversCommissions = new ArrayList<DealPrizeBean>();
    private List<DealPrizeBean> coppersCommissions = new ArrayList<DealPrizeBean>();

}
