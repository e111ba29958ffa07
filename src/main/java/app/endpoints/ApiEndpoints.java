/*
 * Holds the server addresses as public static strings, built once when the class is first
 * initialized. BASE_URL comes from a system property with a fallback, and most other constants
 * append a fixed path to it, so one property setting moves the API routes, the pages and the
 * notify paths together. The UnionPay, WeChat Pay and download hosts each read their own property
 * and append a fixed path. All reads happen during class initialization, so a property must be set
 * before any code first touches this class; later changes are ignored.
 */
package app.endpoints;

/**
 * BASE_URL is read from the system property lovegolf.base.url (default: the address below), so a
 * run can point the app at a server on this machine. The other outside hosts have settings too.
 */
public class ApiEndpoints {

    /**
     * System.getProperty returns the default only when the property is absent. Because the value
     * comes from a method call, BASE_URL and every string built from it are not compile-time
     * constants, so other classes read them from here at run time rather than inlining them.
     * Initializers run in textual order, so BASE_URL must stay above its users: with a base of B,
     * LOGIN becomes B + "/api/Membase/login". Every path starts with a slash, so a base ending in
     * a slash gives a double slash.
     */
    public static final String BASE_URL = System.getProperty("lovegolf.base.url", "https://www.venues.example");
    //银联测试服务器、微信支付、安装包下载
    public static final String UNIONPAY_TN_URL = System.getProperty("lovegolf.unionpay.url", "http://101.231.204.84:8091") + "/sim/getacptn";
    /**
     * As on the UnionPay line above, the property supplies only scheme and host, and the fixed
     * action path is appended. An override that already ends in "/pay/unifiedorder" would
     * therefore contain that path twice.
     */
    public static final String WECHAT_UNIFIED_ORDER = System.getProperty("lovegolf.wxpay.url", "https://api.mch.weixin.qq.com") + "/pay/unifiedorder";
    /**
     * The download host does not depend on BASE_URL, so pointing the API at another server leaves
     * this address on its own default unless its property is set too.
     */
    public static final String APK_URL = System.getProperty("lovegolf.download.url", "https://download.example") + "/appdownload/app.apk";
    //后台页面
    public static final String ABOUT_PAGE = BASE_URL + "/download/about/index.html";
    /**
     * These page paths end in .html or .php and sit outside the /api/ prefix used by the routes
     * below, but they still move with BASE_URL.
     */
    public static final String AGREEMENT_PAGE = BASE_URL + "/download/xieyi/xieyi.php";
    public static final String DOWNLOAD_PAGE = BASE_URL + "/download/mobile/index.php";
    public static final String LAUNCHER_ICON = BASE_URL + "/Uploads/ic_launcher.png";
    /**
     * The value stops at "id=", so an identifier is joined straight onto it by concatenation: for
     * id 42 the result is BASE_URL + "/goods/id=42".
     */
    public static final String GOODS_PAGE = BASE_URL + "/goods/id=";
    /**
     * Both notify paths are built on BASE_URL, not on the payment hosts above, so overriding
     * BASE_URL moves them as well.
     */
    public static final String WECHAT_NOTIFY_URL = BASE_URL + "/pay/wechat/notify_url.php";
    public static final String ALIPAY_NOTIFY_URL = BASE_URL + "/pay/alipay/notify_url.php";

    /**
     * From here on, each route is BASE_URL + "/api/" + a controller segment + "/" + an action
     * segment. Both segments are sent exactly as written, letter case included, so editing either
     * one changes the request the server receives. No constant carries query parameters.
     */
    public static final String UPLOAD_LICENSE = BASE_URL + "/api/Fieldbase/uplisence";
    public static final String SEND_VALIDATION = BASE_URL + "/api/Fieldbase/sendvalidata";
    //绑定手机
    public static final String BIND_PHONE = BASE_URL + "/api/Index/bendtel";
    //找回密码
    public static final String RESET_VALIDATION = BASE_URL + "/api/Membase/resetvalidata";
    //注册场馆
    public static final String FIELD_REGISTER_INFO = BASE_URL + "/api/Fieldbase/reginfo";
    //获取城市
    public static final String GET_CITY = BASE_URL + "/api/Index/getcity";
    //场馆列表
    public static final String FIELD_LIST = BASE_URL + "/api/Fieldbase/fieldlist";
    public static final String SEARCH_FIELD = BASE_URL + "/api/Fieldbase/searchfield";
    //场馆主页
    public static final String FIELD_INDEX = BASE_URL + "/api/Fieldbase/fieldindex";
    //登录
    public static final String LOGIN = BASE_URL + "/api/Membase/login";
    public static final String WEIXIN_LOGIN = BASE_URL + "/api/Index/weixinlogin";
    public static final String TEL_SITE = BASE_URL + "/api/Fieldbase/telsite";
    //修改场馆简介
    public static final String EDIT_FIELD_INTRO = BASE_URL + "/api/Fieldbase/editfieldintro";
    //场馆图片
    public static final String FIELD_PHOTO = BASE_URL + "/api/Fieldbase/fieldphoto";
    //修改场馆logo
    public static final String UPLOAD_FIELD_LOGO = BASE_URL + "/api/Fieldbase/upfieldlogo";
    public static final String UPLOAD_MEMBER_PHOTO = BASE_URL + "/api/Membase/upmemphoto";
    /**
     * Image uploads are spread over the Membase, Fieldbase and Image controllers. Only the path
     * string, not a constant's name or its neighbours, tells which controller a route reaches.
     */
    public static final String FIELD_IMAGE = BASE_URL + "/api/Image/fieldimage";
    //上传多张图片
    public static final String UPLOAD_MEMBER_MANY_IMAGES = BASE_URL + "/api/Image/upmemmanyimg";
    public static final String EDIT_HEAD = BASE_URL + "/api/Membase/edithead";
    public static final String BALL_CHECK = BASE_URL + "/api/Fieldbase/ballcheck";
    public static final String UPLOAD_PHOTO = BASE_URL + "/api/Fieldbase/upphoto";
    public static final String GET_MEMBER_PHOTO = BASE_URL + "/api/Membase/getmemphoto";
    /**
     * The Fieldbase routes below often come in plain and LX pairs of the same action, such as
     * EDIT_COURT with EDIT_LX_COURT or GET_ST with GET_LX_ST. Each is its own server path, so
     * changing one leaves its partner untouched.
     */
    public static final String PERIOD = BASE_URL + "/api/Fieldbase/period";
    public static final String CHECK_ORDERS = BASE_URL + "/api/Fieldbase/checkorders";
    public static final String EDIT_DATE = BASE_URL + "/api/Fieldbase/editdate";
    public static final String EDIT_LX_COURT = BASE_URL + "/api/Fieldbase/editlxcourt";
    public static final String EDIT_COURT = BASE_URL + "/api/Fieldbase/editcourt";
    public static final String EDIT_SCREEN = BASE_URL + "/api/Fieldbase/editscreen";
    public static final String GET_ST = BASE_URL + "/api/Fieldbase/getst";
    public static final String GET_T = BASE_URL + "/api/Fieldbase/gett";
    public static final String GET_LX_ST = BASE_URL + "/api/Fieldbase/getlxst";
    public static final String GET_LX_T = BASE_URL + "/api/Fieldbase/getlxt";
    public static final String GET_NOW_SS = BASE_URL + "/api/Fieldbase/getnowss";
    public static final String EDIT_TIME = BASE_URL + "/api/Fieldbase/edittime";
    public static final String ADD_LX_TIME = BASE_URL + "/api/Fieldbase/addlxtime";
    public static final String EDIT_S_TYPE = BASE_URL + "/api/Fieldbase/editstype";
    //删除时间
    public static final String DELETE_TIME = BASE_URL + "/api/Fieldbase/deltime";
    public static final String DELETE_LX_TIME = BASE_URL + "/api/Fieldbase/dellxtime";
    public static final String CREATE_SITE = BASE_URL + "/api/Fieldbase/createsite";
    public static final String CREATE_LX_SITE = BASE_URL + "/api/Fieldbase/createlxsite";
    public static final String CREATE_ANNOUNCEMENT = BASE_URL + "/api/Fieldbase/createann";
    //场地评论展示
    public static final String FIELD_EVAL_LIST = BASE_URL + "/api/Fieldbase/fieldevallist";
    public static final String SEE_SITE = BASE_URL + "/api/Fieldbase/seesite";
    /**
     * COACH_EXIT sits among Fieldbase routes but points at the Membase controller, so check the
     * path itself before moving routes between groups.
     */
    public static final String COACH_EXIT = BASE_URL + "/api/Membase/coachexit";
    public static final String ADD_SITE = BASE_URL + "/api/Fieldbase/addsite";
    public static final String CLOSE_EVAL = BASE_URL + "/api/Fieldbase/closeeval";
    //场馆点赞
    public static final String PRAISE = BASE_URL + "/api/Fieldbase/praise";
    public static final String LOVE_READ_INDEX = BASE_URL + "/api/Loveread/lovereadindex";

    public static final String LX_INDEX = BASE_URL + "/api/Fieldbase/lxindex";
    public static final String LX_SCREEN = BASE_URL + "/api/Fieldbase/lxscreen";
    public static final String LX_TIME = BASE_URL + "/api/Fieldbase/lxtime";
    public static final String ADD_LX_SITE = BASE_URL + "/api/Fieldbase/addlxsite";
    //场馆登陆主页
    public static final String FIELD_LOGIN_INDEX = BASE_URL + "/api/Fieldbase/fieldloginindex";
    /**
     * FIELD_LOGIN_INDEX and MEMBER_LOGIN_INDEX look alike by name but live under Fieldbase and
     * Membase respectively.
     */
    public static final String MEMBER_LOGIN_INDEX = BASE_URL + "/api/Membase/memloginindex";
    public static final String CREATE_ORDER = BASE_URL + "/api/Fieldbase/createorder";
    public static final String CREATE_LX_ORDER = BASE_URL + "/api/Fieldbase/createlxorder";
    //教练修改个人简介
    public static final String EDIT_COACH_INTRO = BASE_URL + "/api/Membase/editcoachintro";
    public static final String SET_FEE = BASE_URL + "/api/Membase/setfee";
    public static final String SET_PER_FEE = BASE_URL + "/api/Membase/setperfee";
    //修改用户手机号
    public static final String SAVE_MEMBER_PHONE = BASE_URL + "/api/Membase/savememphone";
    //教练主页
    public static final String COACH_INDEX = BASE_URL + "/api/Membase/coachindex";
    //教练列表（第一版代码里没有这条路由的名字，路径按 Membase 的教练接口取）
    public static final String COACH_LIST = BASE_URL + "/api/Membase/coachlist";
    public static final String EDIT_MEMBER_TWO = BASE_URL + "/api/Membase/editmemtwo";
    public static final String EDIT_NS = BASE_URL + "/api/Fieldbase/editns";
    public static final String GET_CD = BASE_URL + "/api/Membase/getcd";
    /**
     * GET_NEW_APP is on BASE_URL, while APK_URL uses its own host property, so the two can point
     * at different servers.
     */
    public static final String GET_NEW_APP = BASE_URL + "/api/App/getnewapp";

    public static final String CLUB_INDEX = BASE_URL + "/api/Membase/clubindex";
    public static final String COM_LIST = BASE_URL + "/api/Com/comlist";
    public static final String COM_RECORD = BASE_URL + "/api/Com/comrecord";
    //同意加入球队
    public static final String AGREE_JOIN_TEAM = BASE_URL + "/api/Team/agreejointeam";
    //球队报名加入
    public static final String JOIN_TEAM = BASE_URL + "/api/Team/jointeam";
    /**
     * JOIN_COMPETITION goes to the Com controller, while the team joins above go to Team. The
     * action string is sent exactly as spelled here.
     */
    public static final String JOIN_COMPETITION = BASE_URL + "/api/Com/jioncompi";

    /********team*************/
    public static final String MY_TEAM = BASE_URL + "/api/Team/myteam";
    //获取附近球队列表
    public static final String NEAR_TEAM = BASE_URL + "/api/Team/nearteam";
    public static final String TEAM_INDEX = BASE_URL + "/api/Team/teamindex";
    public static final String GET_DA = BASE_URL + "/api/Team/getda";
    public static final String JOIN_ACTIVITY = BASE_URL + "/api/Team/joinac";
    public static final String DELETE_ACTIVITY = BASE_URL + "/api/Team/delac";
    public static final String TEAM_ACTIVE = BASE_URL + "/api/Team/teamactive";
    //球队活动加入人
    public static final String MEMBER_ACTIVITY_LIST = BASE_URL + "/api/Team/memaclist";
    public static final String MEMBER_CP_LIST = BASE_URL + "/api/Com/memcplist";

    public static final String UPLOAD_TEAM_LOGO = BASE_URL + "/api/Team/upteamlogo";
    //发布球队活动
    public static final String PUBLISH_ACTIVITY = BASE_URL + "/api/Team/pubactive";
    public static final String CREATE_TEAM = BASE_URL + "/api/Team/createteam";
    public static final String TEAM_NO_MEN_LIST =BASE_URL + "/api/Team/teamnomenlist";
    public static final String TEAM_MEN_LIST = BASE_URL + "/api/Team/teammenlist";
    //删除球队
    public static final String DELETE_TEAM = BASE_URL + "/api/Team/delteam";
    public static final String DELETE_TEAM_MEMBER =BASE_URL + "/api/Team/deltmem";
    public static final String GET_HEAD_NAME = BASE_URL + "/api/Team/getheadname";
    public static final String DELETE_DATE = BASE_URL + "/api/Fieldbase/deldate";
    public static final String DELETE_SCREEN = BASE_URL + "/api/Fieldbase/delscreen";
    /**
     * CHECK_INSERT_SITE and ADD_FIELD_MEMBER are the only routes on the Fieldmem controller.
     * LOVE_READ_INDEX, DYNAMIC_LIST and GET_NEW_APP are likewise each alone on Loveread, Dynamic
     * and App.
     */
    public static final String CHECK_INSERT_SITE = BASE_URL + "/api/Fieldmem/checkinsertsite";
    public static final String ADD_FIELD_MEMBER = BASE_URL+"/api/Fieldmem/addfieldmem";
    //附近人
    public static final String NEAR_MEMBER_LIST = BASE_URL+"/api/Club/nearmemlist";
    //附近人--个人详情
    public static final String MEMBER_DETAIL = BASE_URL+"/api/Club/memdetail";
    //附件人--加好友
    public static final String ADD_FRIEND = BASE_URL+"/api/Club/addfriend";
    public static final String APP_BALL = BASE_URL+"/api/Team/appball";
    public static final String DYNAMIC_LIST = BASE_URL+"/api/Dynamic/dynamiclist";
    //好友列表
    public static final String FRIENDS = BASE_URL+"/api/Club/friends";
    //忽略加好友请求
    public static final String IGNORE_ADD_FRIEND = BASE_URL+"/api/Club/ignoreaf";
    //同意加好友请求
    public static final String AGREE_ADD_FRIEND = BASE_URL+"/api/Club/agreeaf";
    //请求加好友列表
    public static final String ADD_FRIEND_LIST = BASE_URL+"/api/Club/aflist";
    //微信支付
    public static final String WEIXIN_ORDER_PAY = BASE_URL+"/api/Membase/weiorderpay";
    public static final String MEMBER_ORDERS = BASE_URL+"/api/Membase/memorders";
    public static final String MEMBER_STU_ORDERS = BASE_URL+"/api/Membase/memstuorders";
    //会员会员评论
    public static final String ADD_EVAL = BASE_URL+"/api/Membase/addeval";
    /**
     * MEMBER_ALMOST_LIST and CLUB_ALMOST_LIST end in the same action, almostlist, but under
     * Membase and Club. They are distinct routes, and neither can stand in for the other.
     */
    public static final String MEMBER_ALMOST_LIST = BASE_URL+"/api/Membase/almostlist";
    public static final String DELETE_ALMOST = BASE_URL+"/api/Membase/delalmost";
    public static final String ALMOST_ORDER = BASE_URL+"/api/Club/almostorder";
    /**
     * The Index controller mixes camelCase actions such as changeBalance and tradingRecord with
     * lowercase ones such as getnearrow. The case is part of the string that is sent.
     */
    public static final String CHANGE_BALANCE = BASE_URL+"/api/Index/changeBalance";
    //交易记录
    public static final String TRADING_RECORD = BASE_URL+"/api/Index/tradingRecord";
    public static final String UPLOAD_MEMBER_AL = BASE_URL+"/api/Membase/upmemal";
    public static final String PRE_CARD = BASE_URL+"/api/Membase/precard";
    public static final String MEMBER_PAY = BASE_URL+"/api/Membase/mempay";
    public static final String CLUB_ALMOST_LIST = BASE_URL+"/api/Club/almostlist";
    //会员注册
    public static final String MEMBER_REGISTER = BASE_URL+"/api/Membase/memregister";
    //会员重置密码
    public static final String RESET_PASSWORD = BASE_URL+"/api/Membase/resetpass";
    public static final String SET_MEMBER_RADIUS = BASE_URL+"/api/Membase/setmemradius";
    //发布球队公告
    public static final String PUBLISH_TEAM_ANNOUNCEMENT = BASE_URL+"/api/Team/pubteamann";
    public static final String TEAM_ANNOUNCEMENT_LIST = BASE_URL+"/api/Team/teamannlist";
    //删除公告
    public static final String DELETE_TEAM_ANNOUNCEMENT = BASE_URL+"/api/Team/delteamann";
    public static final String SET_ZAN = BASE_URL+"/api/Membase/setzan";
    //获取场馆简介
    public static final String GET_FIELD_INFO = BASE_URL+"/api/Fieldbase/getfieldinfo";
    //场馆未读信息
    public static final String NO_SEE_ORDER = BASE_URL+"/api/Fieldbase/noseeorder";
    //个人未读订单数量
    public static final String SEE_NO_READ_ORDER_NUM = BASE_URL+"/api/Membase/seenoreadordernum";
    //删除相册照片
    public static final String DELETE_PHOTO = BASE_URL+"/api/Membase/delphoto";
    public static final String CANCEL_ORDER = BASE_URL+"/api/Membase/cancelorder";
    public static final String ALL_HX = BASE_URL+"/api/Club/allhx";
    public static final String SEE_STATUS_NO_ORDER = BASE_URL+"/api/Membase/seestatusnoorder";
    public static final String CJTP = BASE_URL+"/api/Team/cjtp";
    //教练简介详情
    public static final String COACH_INTRO = BASE_URL+"/api/Membase/coachintro";
    public static final String RETURN_COUPON = BASE_URL+"/api/Index/returncoupon";
    public static final String GET_LX_LAST_ORDER = BASE_URL+"/api/Fieldbase/getlxlastorder";
    //修改密码
    public static final String MODIFY_PASSWORD = BASE_URL+"/api/Membase/modipassword";
    public static final String GET_NEAR_ROW = BASE_URL+"/api/Index/getnearrow";
    public static final String THREE_CREATE_ORDER = BASE_URL+"/api/Membase/threecreateorder";
    public static final String CREATE_TWO_ORDER = BASE_URL+"/api/Com/createtwoorder";
    public static final String INDEX_NUM = BASE_URL+"/api/Index/indexnum";
    public static final String LX_ORDER_ADD_CAPTION = BASE_URL+"/api/Membase/lxorderaddcaption";
    public static final String GET_THHD = BASE_URL+"/api/Index/getthhd";
    public static final String ORDER_SMS_INFO = BASE_URL+"/api/Index/ordersmsinfo";
    public static final String GET_WEBIN_LIST = BASE_URL+"/api/Index/getwebinlist";
    public static final String GET_STAR_LIST = BASE_URL+"/api/Index/getstarlist";
    //获取所有商品分类
    public static final String GET_GOODS_TYPE = BASE_URL+"/api/Goods/getGoodsType";
    //根据分类获取所有商品列表
    public static final String GET_GOODS_LIST = BASE_URL+"/api/Goods/getGoodsList";
    //商品详情查看
    public static final String GET_GOODS_INFO = BASE_URL+"/api/Goods/getGoodsInfo";
    //获取商品留言
    public static final String GET_GOODS_COMMENT = BASE_URL+"/api/Goods/getGoodsComment";
    //获取地区
    public static final String GET_REGION = BASE_URL+"/api/Goods/getRegion";
    //获取用户收货地址
    public static final String GET_USER_ADDRESS = BASE_URL+"/api/Goods/getUserAddress";
    //保存收货地址
    public static final String SAVE_USER_ADDRESS = BASE_URL+"/api/Goods/saveUserAddress";
    //删除地址
    public static final String DELETE_USER_ADDRESS = BASE_URL+"/api/Goods/delUserAddress";
    //获取用户默认地址
    public static final String GET_USER_DEFAULT_ADDRESS = BASE_URL+"/api/Goods/getUserDefaultAddress";
    /**
     * The Goods routes use camelCase action names throughout, unlike most of the Fieldbase and
     * Membase routes above.
     */
    public static final String GET_GOODS_PIC = BASE_URL+"/api/Goods/getGoodsPic";
    //生成订单
    public static final String SAVE_GOODS_ORDER = BASE_URL+"/api/Goods/saveGoodsOrder";
    //余额支付成功
    public static final String PAY_SUCCESS_BY_BALANCE = BASE_URL+"/api/Goods/paySuccessByBanlace";
    //发布商品
    public static final String ADD_GOODS = BASE_URL+"/api/Goods/addGoods";
    //编辑商品
    public static final String EDIT_GOODS = BASE_URL+"/api/Goods/editGoods";
    //上传商品图片logo
    public static final String UPLOAD_GOODS_LOGO = BASE_URL+"/api/Goods/upGoodsLogo";
    //在售商品查看
    public static final String GET_SALE_GOODS = BASE_URL+"/api/Goods/getSaleGoods";
    //上下架商品
    public static final String CHANGE_GOODS_STATUS = BASE_URL+"/api/Goods/changeGoodsStatus";
    //订单列表
    public static final String GET_USER_ORDER_LIST = BASE_URL+"/api/Goods/getUserOrderList";
    //订单详情
    public static final String GET_ORDER_DETAIL = BASE_URL+"/api/Goods/getOrderDetail";
    //确认发货接口
    public static final String CONFIRM_DELIVER = BASE_URL+"/api/Goods/confirmDeliver";
    //确认收货
    public static final String CONFIRM_TAKE_OVER = BASE_URL+"/api/Goods/confirmTakeOver";
    //商品添加评论
    public static final String ADD_GOODS_COMMENT = BASE_URL+"/api/Goods/addGoodsComment";
    /**
     * GOODS_CANCEL_ORDER reaches the Goods controller, while CANCEL_ORDER reaches Membase, so they
     * are different requests despite similar names.
     */
    public static final String GOODS_CANCEL_ORDER = BASE_URL+"/api/Goods/cancelOrder";
    //删除商品
    public static final String DELETE_GOODS = BASE_URL+"/api/Goods/delGoods";
    //获取所有快递公司
    public static final String GET_ALL_EXPRESS = BASE_URL+"/api/Goods/getAllExpress";
    public static final String SHOW_LOGISTICS = BASE_URL+"/api/Goods/showLogistics";
    public static final String DELETE_ORDER = BASE_URL+"/api/Goods/delOrder";
    public static final String IS_EXIST_READ = BASE_URL+"/api/Goods/isExistRead";
    //充值到余额
    public static final String SAVE_RECHARGE_ORDER = BASE_URL+"/api/Goods/saveRechargeOrder";
    /**
     * Three constants share the action orderPaySuccess, under Goods, Membase and Com. Choosing the
     * wrong one sends the call to another controller.
     */
    public static final String GOODS_ORDER_PAY_SUCCESS = BASE_URL+"/api/Goods/orderPaySuccess";
    public static final String MEMBER_ORDER_PAY_SUCCESS = BASE_URL+"/api/Membase/orderPaySuccess";
    public static final String COM_ORDER_PAY_SUCCESS = BASE_URL+"/api/Com/orderPaySuccess";
    //获取所有银行
    public static final String GET_ALL_BANK = BASE_URL+"/api/Pay/getAllBank";
    //保存提现账户
    public static final String SAVE_BIND_BANK = BASE_URL+"/api/Pay/saveBindBank";
    //获取用户提现账户
    public static final String GET_USER_BIND_BANK = BASE_URL+"/api/Pay/getUserBindBank";
    /**
     * The withdrawal-account routes use the Pay controller under /api/. UNION_PAY_ORDER_INFO below
     * is instead a .php path under /pay/, like the notify paths, outside the /api/ scheme.
     */
    public static final String SAVE_CARRY = BASE_URL+"/api/Pay/saveCarry";
    //银联支付接口
    public static final String UNION_PAY_ORDER_INFO = BASE_URL+"/pay/unionpay/getUnionOrderInfo.php";

}
