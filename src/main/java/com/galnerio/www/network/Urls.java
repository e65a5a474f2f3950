/*
 * Holds the fixed web addresses the app uses to reach its server, as string constants that callers
 * read directly. Most are full addresses whose query string picks a server-side handler through
 * its mod, act and ctrl parameters. A large group is built by appending a ctrl value to ROOT, and
 * three by appending to ImageROOT. Some addresses end in an open parameter such as name=, fnuo_id=
 * or gid= and are complete only once a caller appends a value. There are no methods and no
 * instance state, so any class can read the fields at any time with no setup.
 */
package com.galnerio.www.network;

/**
 * Every member is static, so callers reach them as Urls.NAME and never need an instance. Fields
 * that are static final and set from string literals or from ROOT are compile-time constants. Java
 * copies their values into each class that reads them, so a change here reaches those classes only
 * after they are rebuilt too.
 */
public class Urls {
	//安卓推广员资质申请
	public static final String AGENTORDER = "http://www.shopserver.example/?mod=new_share&act=agency&ctrl=dl_order";
	/**
	 * Unlike its neighbours, this uses mod=appapi with act=dg_payment, the same act that BUYVIP
	 * uses with a different ctrl.
	 */
	public static final String BUYAGENT="http://www.shopserver.example/?mod=appapi&act=dg_payment&ctrl=payment_dl";
	/**
	 * AGENTORDER, AGENTCENTER, APPLICATIONAGENT and HAIBAO share mod=new_share&act=agency and
	 * differ only in ctrl, so an edit to that shared prefix has to be made in all four.
	 */
	public static final String AGENTCENTER = "http://www.shopserver.example/?mod=new_share&act=agency&ctrl=dl_list";
	public static final String APPLICATIONAGENT = "http://www.shopserver.example/?mod=new_share&act=agency&ctrl=index";
	public static final String HAIBAO = "http://www.shopserver.example/?mod=new_share&act=agency&ctrl=ssAnnual";
	
	//特殊参数 一般加在链接前边
	  public final static String DIS = "http://www.shopserver.example/";
	  /**
	   * Holds the same value as DIS, but the two are separate fields, so editing one leaves the
	   * other unchanged. Both end in a slash, so a path appended to either needs no leading slash.
	   */
	  public final static String WK_DIS = "http://www.shopserver.example/";
	  
    /**
     * Unlike the other fields, this one is not final and can be reassigned at run time. However,
     * shake_url, webfanli and share_url copy its value once, when the class is first initialized,
     * and keep that value afterwards. It ends in act=, so each appended suffix must begin with the
     * act value and add further parameters with &.
     */
    public static String ImageROOT = "http://www.shopserver.example/?mod=wap&act=";
    public static final  String shake_url =ImageROOT + "other&ctrl=invfriends1&name=";
    public static final String webfanli =ImageROOT + "help&ctrl=course";
	/**
	 * Builds exactly the same string as shake_url, yet the two are distinct fields, so a caller
	 * using one is unaffected if the other is edited.
	 */
	public static final String share_url =ImageROOT + "other&ctrl=invfriends1&name=";
	//用户协议页面
	public static final String SETAGREEMENT = "http://www.shopserver.example/?mod=wap&act=shouTu&name=%E7%94%A8%E6%88%B7%E6%B3%A8%E5%86%8C%E5%8D%8F%E8%AE%AE";
   
	/** 根路径 */
	public final static String ROOT = "https://www.shopserver.example/?act=api&ctrl=";
	/**
	 * Like most entries, this is a full address with its own mod, act and ctrl values and does not
	 * depend on ROOT, so changing ROOT leaves it alone.
	 */
	public final static String TSREDSET = "http://www.shopserver.example/?mod=mlt&act=qhb&ctrl=hbtx";
	
	/**
	 * TBFLSTUDY holds the same address as webfanli but is spelled out in full rather than derived
	 * from ImageROOT, so reassigning ImageROOT never affects it.
	 */
	public final static String TBFLSTUDY = "http://www.shopserver.example/?mod=wap&act=help&ctrl=course";
	public final static String SCFLSTUDY = "http://www.shopserver.example/?mod=wap&act=shouTu&ctrl=scjc";
	

	//邀请计算时间
	public static final String INVITENAMETIME = "http://www.shopserver.example/?mod=mlt&act=xrfl&ctrl=yqdt";
	
	/** 晒单 */
	public static final String SENDORDER = "http://www.shopserver.example/?mod=appapi&act=tborder&ctrl=recordA";
	/** 广告位 */
	public static final String	HightQuanGuangGao = "http://www.shopserver.example/?mod=appapi&act=dg_new_jk&ctrl=ggw";
	/**
	 * Shares mod=mlt&act=xrfl with INVITENAMETIME and INVITEFRENDS and differs from them only in
	 * ctrl.
	 */
	public static final String GOODSDETIALSSS = "http://www.shopserver.example/?mod=mlt&act=xrfl&ctrl=tburl";
	
	
	
	/** 优惠券领劵状态 */
	public static final String LINGQUANSTATUS = "http://www.shopserver.example/?mod=appapi&act=newgoods_detail&ctrl=lqss";
	/** 基础设置 */
	public static final String basesetting = "http://www.shopserver.example/?mod=appapi&act=appset&ctrl=getset";
	/** 二级分类平台 */
	public static final String classify_two = "http://www.shopserver.example/?mod=appapi&act=dg_new_jk&ctrl=two_cate";


	/**
	 * Written in full, this has the same form ROOT would give for getShopCates, except that it
	 * uses http where ROOT uses https. It does not follow later edits to ROOT.
	 */
	public static final String BRANDCLASSIFY = "http://www.shopserver.example/?act=api&ctrl=getShopCates";//品牌街分类
	
	/** 商品详情 */
	public static final String NEWGOODSDETAIL = "http://www.shopserver.example/?mod=appapi&act=newgoods_detail&ctrl=index";

	/**
	 * Uses the same mod=wap&act=help prefix as USEHELP, TBFLSTUDY and webfanli.
	 */
	public static final String RULE = "http://www.shopserver.example/?mod=wap&act=help&ctrl=fenxiao";
	/** APP唯一标识接口 */
	public static final String app_url = ROOT + "is_app";
	
	/** 注册接口 */
	public static final String register = ROOT + "register";
	
	/** 第三方登入接口 */
	public static final String three_login = ROOT + "threelogin";
	
	/** 登入接口 */
	public static final String login = ROOT + "login";
	
	/** 忘记密码接口 */
	public static final String reset_pass = ROOT + "forgetPwd";
	
	/** 获取验证码 */
	public static final String get_code = ROOT + "getcode";
	
	/** 修改个人信息 */
	public static final String updateuser = ROOT + "updateUser";
	
	/** 判断验证码 */
	public static final String check_code = ROOT + "checkcode";
	
	/** 版本检查 */
	public static final String version = ROOT + "checkversion";
	
	/** 获取广告条 */
	public static final String advertise = ROOT + "getstartpic";
	
	/** 获取轮播数据 */
	public static final String banner = ROOT + "getSlides";
	
	/** 获取分类 */
	public static final String classify = ROOT + "getCates";
	
	/** 获取商品分类 */
	public static final String add_classify = "http://www.shopserver.example/?mod=appapi&act=goods_cate&ctrl=getCates";
	
	/**
	 * Sits beside add_classify under act=goods_cate and differs from it only in ctrl.
	 */
	public static final String dd_time = "http://www.shopserver.example/?mod=appapi&act=goods_cate&ctrl=dd_time";
	
	/** 商品分享 */
	public static final String CREATESHARE = "http://www.shopserver.example/?mod=appapi&act=goods_fenxiang";
	
	/** 会员充值 */
	public static final String BUYVIP = "http://www.shopserver.example/?mod=appapi&act=dg_payment&ctrl=vipRecharge";
	
	/** 获取底部图片 */
	public static final String MainBottomImage = "http://www.shopserver.example/?mod=appapi&act=dg_new_jk&ctrl=foot";
	
	/** 获取图文浏览 */
	public static final String 	HIGHTQUANIMG = "http://www.shopserver.example/?mod=appapi&act=dg_new_jk&ctrl=tuwen";
	
	/** 获取二级分类 */
	public static final String second_classsify = ROOT + "getCatesChild";


	/** 获取地区(市区县镇) */
	public static final String area = ROOT + "getDistrict";
	
	/** 获取省 */
	public static final String province = ROOT + "getProvince";
	
	/**
	 * 获取城市
	 */
	public static final String city = ROOT + "getCity";
	
	/**
	 * 获取热门搜索关键字
	 */
	public static final String hot_search = ROOT + "getkeyword";
	
	/**
	 * 获取二级接口所需要的数据
	 */
	public static final  String goods = ROOT + "getgoods";
	
	/**
	 * 获取list接口
	 */
	public static final String add_goods = "http://www.shopserver.example/?mod=appapi&act=getgoods&ctrl=getgoods";
	
	/**
	 * 搜索商品
	 */
	public static final String search_goods = "http://www.shopserver.example/?act=atbapi&ctrl=getgoods";
	
	/**
	 * 获取淘宝联盟地址
	 */
	public static final String taobao_return = ROOT + "gettaobaoUrl";
	
	/**
	 * 淘宝帮帮接口
	 */
	public static final String helper = ROOT + "gethelper";
	
	/**
	 * 品牌
	 */
	public static final String brand = ROOT + "getDp";
	
	/**
	 * 添加足迹
	 */
	public static final String add_foot = ROOT + "addfootmark";
	
	/**
	 * 添加我的最爱
	 */
	public static final String add_like = ROOT + "addmylike";
	
	/**
	 * 删除我的最爱
	 */
	public static final String delete_like = ROOT + "deletemylike";
	
	/**
	 * 我的最爱
	 */
	public static final String my_favorite = ROOT + "getmylike";
	
	/**
	 * 上传订单号
	 */
	public static final String send_order = ROOT + "updateOrder";
	
	/**
	 * 摇一摇
	 */
	public static final String shake = ROOT + "shake";
	
	/**
	 * 摇一摇的消息
	 */
	public static final String shakemessage = ROOT + "shakemessage";
	
	/**
	* 添加摇一摇的历史记录
	*/
	public static final String shakehis = ROOT + "shakerecord";

	/**
	 * 意见反馈
	 */
	public static final String feedback = ROOT + "setideasBox";
	
	/**
	 * 他的宝贝
	 */
	public static final String his_baby = ROOT + "getfootmark";
	
	/**
	 * 我的订单
	 */
	public static final String get_order = ROOT + "getOrder";
	
	/**
	 * 绑定订单
	 */
	public static final String bind_order = ROOT + "bindfourOrder";
	
	/**
	 * 订单消息页面
	 */
	public static final String web_view_url = "http://www.shopserver.example/?mod=base&act=ordermessage&ctrl=getOrderMsg";
	
	/**
	 * 我的信息
	 */
	public static final String info = ROOT + "getUserInfo";
	
	/**
	 * 我的消息
	 */
	public static final String message = ROOT + "getMsg";
	
	/**
	 * 我的消息详情
	 */
	public static final String message_detail = ROOT + "getMsgDetail";
	
	/**
	 * 首页顶部模块
	 */
	public static final String home_grid = ROOT + "getIcon";
	/**
	 * 首页图片
	 */
	public static final String HOMEPIC = ROOT + "getpic";
	/**
	 * 首页图文
	 */
	public static final String HOMEGETTUWEN = ROOT + "gettuwen";
	/**
	 * 首页弹框商品
	 */
	public static final String POPHOMEGOODS = ROOT + "getkuang";
	
	/**
	 * 我的积分
	 */
	public static final String integration = ROOT + "getIntegral";
	/**
	 * 获取vip等级别的数据
	 */
	public static final String vip_level = ROOT + "getUserLevel";
	/**
	 * 推广前三名
	 */
	public static final String top3 = ROOT + "getExtendtopthree";
	/**
	 * 我的邀请和我的推广
	 */
	public static final String invitate = ROOT + "getpic";
	/**
	 * 我的邀请人数和收益金币
	 */
	public static final String invited_count = ROOT + "InvitationAward";
	/**
	 * 好友订单
	 */
	public static final String my_invaite = ROOT + "getFirendOrder";
	
	
	
	/**
	 * 分享的描述和跳转的界面
	 */
	public static final String share_title = ROOT + "getShareInfo";
	/**
	 * 商城联盟接口
	 */
	public static final String mall = ROOT + "getmallalliance";
	public static final String mallclassify = ROOT + "getmallalliancecates";
	/**
	 * 超人团队
	 */
	public static final String METEAM = "http://www.shopserver.example/?mod=appapi&act=appHhr&ctrl=myHhr";
	/**
	 * Like the entries from STATEMENTINCOME to PARTNERCENTER and HECHENGTGIMG, this sits under
	 * mod=appapi&act=appHhr, so each of those handlers differs from the others only in its ctrl
	 * value.
	 */
	public static final String MEFANS = "http://www.shopserver.example/?mod=appapi&act=appHhr&ctrl=myFan";
	
	/**
	 * INVITEFRENDS and HERO both end in ctrl=yqFriend but use different mod and act values, so
	 * they reach different handlers.
	 */
	public static final String INVITEFRENDS = "http://www.shopserver.example/?mod=mlt&act=xrfl&ctrl=yqFriend";
	public static final String VIP = "http://www.shopserver.example/?mod=appapi&act=dg_vip&ctrl=upgrade";
	public static final String USERICO = "http://www.shopserver.example/?mod=appapi&act=dg_userico";
	public static final String USEHELP = "http://www.shopserver.example/?mod=wap&act=help&ctrl=usehelp";
	/**
	 * Points at a host other than shopserver.example and carries its own fixed query parameters,
	 * so changes to the shopserver addresses do not touch it.
	 */
	public static final String PCNETURL = "https://buyertrade.taobao.com/trade/itemlist/list_bought_items.htm?spm=875.7931836/B.a2226mz.8.TwK3Pc&t=20110530";
	
	/**
	 * Ends in fnuo_id= with no value, so a caller appends one. For example, HiDELOADURL + "123"
	 * ends in ctrl=tdj&fnuo_id=123.
	 */
	public static final String HiDELOADURL = "http://www.shopserver.example/?mod=appapi&act=goods_fenxiang&ctrl=tdj&fnuo_id=";
	public static final String PCORODER = "http://www.shopserver.example/?mod=appapi&act=jsorder&ctrl=html";
	/**
	 * Also ends in fnuo_id= and needs that value appended. Unlike HiDELOADURL it has no mod
	 * parameter, and its ctrl=js comes before the open parameter.
	 */
	public static final String TBJS = "http://www.shopserver.example/?act=gototaobao&ctrl=js&fnuo_id=";
	
	/**
	 * 限时抢购
	 */
	public static final String LIMITTITLE = "http://www.shopserver.example/?mod=appapi&act=dgmiaosha&ctrl=index";
	/**
	 * LIMITTITLE and LIMITGOODS share act=dgmiaosha and differ only in ctrl.
	 */
	public static final String LIMITGOODS = "http://www.shopserver.example/?mod=appapi&act=dgmiaosha&ctrl=getgoods";
	
	
	//店铺接口
	public static final String SHOPDETAIL = "http://www.shopserver.example/?mod=appapi&act=newgoods_detail&ctrl=dp_index";
	/**
	 * Shares act=newgoods_detail with SHOPDETAIL, NEWGOODSDETAIL, LINGQUANSTATUS and
	 * ADDLINGQUANSTATUS.
	 */
	public static final String SHOPALLGOODS = "http://www.shopserver.example/?mod=appapi&act=newgoods_detail&ctrl=dp_goods";
	public static final String WAILIANURL = "http://www.shopserver.example/?act=gototaobao&gid=";
	
	/**
	 * The only entry under mod=wk, even though WK_DIS carries no mod parameter at all.
	 */
	public static final String STORELIST ="http://www.shopserver.example/?mod=wk&act=dg_shop&ctrl=shopList";
	
	public static final String STATEMENTINCOME = "http://www.shopserver.example/?mod=appapi&act=appHhr&ctrl=dl_list";
	public static final String GETPARTNERAPPLICATION = "http://www.shopserver.example/?mod=appapi&act=appHhr&ctrl=index";
	public static final String SENDPARTNERAPPLICATION="http://www.shopserver.example/?mod=appapi&act=appHhr&ctrl=sqhhr";
	public static final String PARTNERCLASSIFY="http://www.shopserver.example/?mod=appapi&act=appHhr&ctrl=getCate";
	public static final String PARTNERGOODS = "http://www.shopserver.example/?mod=appapi&act=appHhr&ctrl=getGoods";
	public static final String HERO = "http://www.shopserver.example/?mod=appapi&act=appHhr&ctrl=yqFriend";
	public static final String METGORDER ="http://www.shopserver.example/?mod=appapi&act=appHhr&ctrl=myOrder";
	public static final String TEAMTGORDER="http://www.shopserver.example/?mod=appapi&act=appHhr&ctrl=myteamOrder";
	public static final String PARTNERCENTER ="http://www.shopserver.example/?mod=appapi&act=appHhr&ctrl=hhrIndex";
	/**
	 * The only entry under mod=gh.
	 */
	public static final String BILLS ="http://www.shopserver.example/?mod=gh&act=ghdy&ctrl=szDetail";
	/**
	 * Uses the same act=api prefix as ROOT, but over http rather than https, and is written in
	 * full, so it does not follow later edits to ROOT.
	 */
	public static final String FINDORDER = "http://www.shopserver.example/?act=api&ctrl=reorder";
	/**
	 * Has no ctrl parameter, as is also true of CREATESHARE, USERICO and SHARECONTNE. A caller
	 * that adds one must append it beginning with &.
	 */
	public static final String JINGPINTUIJIAN = "http://www.shopserver.example/?mod=appapi&act=tj_goods";
	/**
	 * GOODSLIST and GOODSDETAIL share act=yhq_goods and differ only in ctrl.
	 */
	public static final String GOODSLIST = "http://www.shopserver.example/?mod=appapi&act=yhq_goods&ctrl=yhq_goodslist";
	public static final String GOODSDETAIL = "http://www.shopserver.example/?mod=appapi&act=yhq_goods&ctrl=goodsdetail";
	public static final String ADDLINGQUANSTATUS = "http://www.shopserver.example/?mod=appapi&act=newgoods_detail&ctrl=click_yhq";
	public static final String HECHENGTGIMG ="http://www.shopserver.example/?mod=appapi&act=appHhr&ctrl=ercode";
	/**
	 * Shares act=dg_new_jk with HightQuanGuangGao, classify_two, MainBottomImage and HIGHTQUANIMG.
	 */
	public static final String SHOPRETURNCLASSIFY = "http://www.shopserver.example/?mod=appapi&act=dg_new_jk&ctrl=cate";
	public static final String SHARECONTNE = "http://www.shopserver.example/?mod=appapi&act=fenxiang";
	/**
	 * 分销所需要的接口和二维码地址
	 */
	public static final String dis_team = "http://www.shopserver.example/?act=fxapi&ctrl=qdcy";
	/**
	 * The dis_ entries all use act=fxapi with no mod parameter and differ only in ctrl. Unlike the
	 * fnuo_id and gid entries, none ends in an open parameter.
	 */
	public static final String dis_commission = "http://www.shopserver.example/?act=fxapi&ctrl=yjly";
	public static final String dis_income = "http://www.shopserver.example/?act=fxapi&ctrl=sytj";
	public static final String dis_order = "http://www.shopserver.example/?act=fxapi&ctrl=order";
	public static final String dis_center = "http://www.shopserver.example/?act=fxapi&ctrl=fxzx";
	public static final String dis_money = "http://www.shopserver.example/?act=fxapi&ctrl=wdyj";
	public static final String dis_qr = "http://www.shopserver.example/?act=fxapi&ctrl=qrcode";
}
