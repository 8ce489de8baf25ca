/*
 * Holds one designer's profile as plain public fields: certification, contact, location, counters
 * and the viewer's like flag. Nested lists carry attachments, categories, styles, detail records,
 * levels and passed cases, plus one bank card object. There are no methods, so nothing checks or
 * links the values; the code-like strings (type, sex, status) each sit beside a Cn field meant for
 * display text. Every class here implements Serializable, and the nested ones are non-static inner
 * classes, so each nested instance keeps a reference to an enclosing DesignerInfoBean.
 */
package com.dorvatra.colors.bean;

import java.io.Serializable;
import java.util.List;

public class DesignerInfoBean implements Serializable {

    public String uuid;
    public String userId;// 用户UUID
    /**
     * Holds a code string such as COMPANY or PERSONAL; typeCn beside it is separate and is not
     * derived from it here.
     */
    public String type;// 设计师认证类型(COMPANY公司,PERSONAL个人)
    public String typeCn;// 设计师认证类型
    public String frontIdentityUrl;// 身份证正面URL
    public String backIdentityUrl;// 身份证反面
    public String name;// 设计师姓名
    public String sex;// 设计师性别(MALE男,FEMALE女)
    public String sexCn;// 设计师性别
    public String identityNo;// 身份证号
    public String mobile;// 手机号码
    public String email;// 邮箱地址
    public String reason;// 认证失败原因
    /**
     * Only the codes listed in the comment are named; nothing here rejects other strings, and
     * reason is the field that goes with AUDITFAIL.
     */
    public String status;// 设计师认证状态(WAITAUDIT待审核,AUDITFAIL审核失败,AUDITPASS审核通过)
    public String statusCn;// 设计师认证状态
    public String createTime;// 创建时间
    public String modifyTime;// 修改时间
    /**
     * The explicit 0 is the same as the Java default, which productionNum and the other int
     * counters get without an initializer.
     */
    public int productNum = 0 ;// 产品数量
    public int productionNum;// 作品数量
    public String passedTime;// 通过时间
    public String address;// 地址
    /**
     * Province, city and district are kept as ID strings; the bank card object keeps both IDs and
     * administrative codes.
     */
    public String province;// 省ID
    public String city;// 市ID
    public String district;// 区ID
    /**
     * Longitude and latitude are strings, so callers must parse them before doing any distance
     * math.
     */
    public String lng;// 经度
    public String lat;// 纬度
    public int modelNum;// 模型数量
    public String nickname;// 设计师名称
    public String introduction;// 设计师简介
    public String iconUrl;// 头像URL
    public int accessNum;// 浏览量
    public int viewNum;// 查看次数
    public int likeNum;// 喜欢次数
    public int orderNum;// 待审核接单数量
    public int designOrderNum;// 正在进行接单数量
    public int totalOrderNum;// 总接单数量
    /**
     * The explicit false matches the boolean default; the value describes the current viewer's
     * state, not the designer's.
     */
    public boolean hasLiked = false;// 是否喜欢

    /**
     * Each list field stays null until it is assigned, so a reader must check for null before
     * iterating.
     */
    public List<DesignerAttachmentList> designerAttachmentList;// 附件信息列表
    public DesignerBankInfo designerBankInfo;// 银行卡信息
    public List<DesignerCateList> designerCateList;// 擅长品类/风格列表
    public List<DesignerDetailList> designerDetailList;// 详细信息列表
    public List<DesignerGoodatList> designerGoodatList;// 擅长方向列表
    public List<DesignerLevels> designerLevels;// 设计师等级列表
    public List<DesignerPassAttachmentList> designerPassAttachmentList;// 成功案例列表
    /**
     * Distance is stored as text, with no unit fixed by this class.
     */
    public String distance; // 距离


    /**
     * 设计师附件信息
     */
    public class DesignerAttachmentList implements Serializable {
        public String createTime;// 创建时间
        public String designerUuid;// 设计师UUID
        public String fileName;// 附件名
        public String fileUrl;// 附件URL
        public String modelUrl;// 图片URL
        public String uuid;// uuid
        public String workName;// 作品名称
        /**
         * The batch number is an int, so it is 0 when unset, not null.
         */
        public int workOrder;// 批次号
        /**
         * The type code tells apart proof documents, bank card, agreement and work files that
         * share this one shape.
         */
        public String attachmentType;// 附件类型(DEGREE学历证明,QUALIFICATION执业资格证,AUDITCO认证公司,AUDITPERSON认证个人,ID手持身份证,BANKCARD银行卡,AGREEMENT线下协议,PRODUCTION作品附件)
    }

    /**
     * 银行卡信息
     */
    public class DesignerBankInfo implements Serializable {
        public String address;// 银行卡号归属地
        public String bankAccountType;// 银行卡类型(CREDIT信用卡,DEBIT储蓄卡)
        public String bankCode;// 银行卡组织(UNIONPAY银联组织VISA,MASTER,AE,JCB,DCI,TRUST,TOC,CUP)
        /**
         * The full card number is held as a plain string with no masking in this class.
         */
        public String bankCardNo;// 银行卡号
        public String bankName;
        public String city;// 市ID
        public String cityCode;// 市行政码
        public String createTime;// 创建时间
        public String district;// 区ID
        public String districtCode;// 区行政码
        public String modifyTime;// 修改时间
        public String passedTime;// 通过时间
        public String province;// 省ID
        public String provinceCode;// 省行政码
        public String userId;// 用户ID
        public String uuid;// 用户信息ID
    }

    /**
     * 设计师擅长品类
     */
    public class DesignerCateList implements Serializable {
        public String categoryName;
        public String categoryUuid;
        public String uuid;
        public String designerUuid;
    }

    /**
     * 擅长风格
     */
    public class DesignerGoodatList implements Serializable {
        public String designerUuid;// 设计师UUID
        public String uuid;// 详细信息ID
        public String goodatName;// 风格名称
        public String goodatUuid;// 风格id
    }

    /**
     * 设计师详细信息
     */
    public class DesignerDetailList implements Serializable {
        public String awardName;// 奖项名称
        public String awardTime;// 获奖时间
        public String companyName;
        public String createTime;
        public String designerUuid;
        public String detailType;
        public String dutyTime;
        public String major;
        public String modifyTime;
        public String schoolName;
        public String schoolTime;
        public String uuid;
        public String workDesc;

    }

    /**
     * 设计师附件
     */
    public class DesignerPassAttachmentList implements Serializable {
        public String attachmentType;
        public String createTime;
        public String designerUuid;
        public String fileName;
        public String fileUrl;
        public String modelUrl;
        public String uuid;
        public String workName;
        public int workOrder;
    }

    /**
     * 设计师等级
     */
    public class DesignerLevels implements Serializable {
        public String uuid;// 等级uuid
        public String createTime;// 创建时间
        public String creator;
        public String creatorName;// 创建人名称
        public int demandNum;// 数量-需求
        public int modelNum;// 数量-模型
        /**
         * The stored integer is to be divided by 100, so a value of 15 gives 0.15, which is a 15%
         * commission.
         */
        public int commissionRate;// 佣金比率(除100)
        public String levelIconUrl;// 等级图标URL
        public String modifyTime;// 修改时间
        public String name;// 等级名称
        /**
         * The tier codes run from EXAMINE (pending) through NORMAL, CENTURION and PLATINUM to
         * DIAMOND; typeCn holds the matching display text.
         */
        public String type;// 等级标识(EXAMINE待审核,NORMAL普通设计师,CENTURION一百设计师,PLATINUM白金设计师,DIAMOND钻石设计师)
        public String typeCn;

    }


}
