/*
 * Shows one shop item's details by reading the item from the launching Intent, fetching its full
 * info from the server, and sending taps to chat, ordering, detail-list, comment, address and
 * image-viewer screens. initViews wires the views and reads the "type" extra, initData sends the
 * request behind a loading dialog, and onClick reads the fields the class shares: goodsDetails,
 * styleNames, goodsNum, imageUrls, goodsId and type. Several actions need a login token; without
 * one, NewVersionDialog is shown instead. A broadcast with ShopActivity's action closes the
 * screen.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Goods;
import com.android.lovegolf.model.GoodsDetails;
import com.android.lovegolf.model.StyleName;
import com.android.lovegolf.untils.NewVersionDialog;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.easemob.chatuidemo.activity.ChatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class ShopDetailsActivity extends BaseActivity implements
        OnClickListener {
    /**
     * 商品图片
     */
    ImageView photoView;

    /**
     * 商品Logo
     */
    ImageView logoView;

    /**
     * 库存
     */
    TextView countText;

    /**
     * 商品名称
     */
    TextView nameText;

    /**
     * 详情
     */
    TextView detailsText;

    /**
     * 邮费
     */
    TextView postageText;

    /**
     * 详情地址
     */
    TextView addressText;
    private Button addressButton;


    /**
     * 商品价格
     */
    TextView priceText;

    /**
     * 购买数量
     */
    TextView buyText;

    /**
     * 标题
     */
    private ImageView backButton;
    private TextView titleText;
    private Button buyButton;
    private Button contactButton;
    private LinearLayout detailsLayout;
    private LinearLayout commentLayout;

    private LinearLayout salesLayout;
    private LinearLayout contactLayout;


    /**
     * 商品数据的Intent键
     */
    public static final String EXTRA_DATA_KEY = "DATA";
    /**
     * Parsed from the JSON string under EXTRA_DATA_KEY; when it is null, goodsId comes from the
     * plain "goods_id" extra instead.
     */
    private Goods goods;
    BitmapDrawable background;

    /**
     * 商品数量
     */
    String goodsNum;
    AQuery aQuery;
    private LoadingDialog loadingDialog;
    /**
     * Taken from the "type" extra; the value "2" hides the sales bar and shows the contact bar,
     * and the value is passed on to the order screen.
     */
    private String type;
    /**
     * One-element array handed to the image pager at index 0; this class never fills its slot.
     */
    String[] imageUrls;


    private int avatarSize;
    /**
     * The id used for the info request and forwarded to the detail-list and comment screens,
     * whichever extra it came from.
     */
    private String goodsId;
    /**
     * This class reads goodsDetails, styleNames and goodsNum but never assigns them, so they stay
     * null until set from outside it; onClick has to allow for that.
     */
    GoodsDetails goodsDetails;
    List<StyleName> styleNames;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_shop_details);
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadingDialog = new LoadingDialog(this);
        aQuery = new AQuery(this);
        // Keeps the bg2 drawable as a BitmapDrawable; the cast expects that resource to be a
        // bitmap.
        background = (BitmapDrawable) this.getResources().getDrawable(R.drawable.bg2);
        avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(R.string.goods_details);

        photoView = (ImageView) findViewById(R.id.iv_photo);
        photoView.setOnClickListener(this);
        // 重新计算ImageView的高度
        photoView.getLayoutParams().height = MainActivity.screenWidth / 2;

        countText = (TextView) findViewById(R.id.tv_count);

        detailsText = (TextView) findViewById(R.id.tv_details);

        nameText = (TextView) findViewById(R.id.tv_name);
        postageText = (TextView) findViewById(R.id.tv_postage);
        priceText = (TextView) findViewById(R.id.tv_price);
        buyButton = (Button) findViewById(R.id.btn_buy);
        buyButton.setOnClickListener(this);
        detailsLayout = (LinearLayout) findViewById(R.id.ll_ck);
        detailsLayout.setOnClickListener(this);
        commentLayout = (LinearLayout) findViewById(R.id.ll_pl);
        commentLayout.setOnClickListener(this);
        buyText = (TextView) findViewById(R.id.tv_gm);
        addressText = (TextView) findViewById(R.id.tv_address);
        addressButton = (Button) findViewById(R.id.btn_address);
        addressButton.setOnClickListener(this);
        salesLayout = (LinearLayout) findViewById(R.id.ll_xs);
        contactLayout = (LinearLayout) findViewById(R.id.ll_zx);
        contactButton=(Button)findViewById(R.id.btn_zx);
        contactButton.setOnClickListener(this);
        // The caller must supply "type", since the equals call below is made on it directly.
        type = getIntent().getStringExtra("type");

        logoView = (ImageView) findViewById(R.id.iv_logo);
        if (type.equals("2")) {
            salesLayout.setVisibility(View.GONE);
            contactLayout.setVisibility(View.VISIBLE);

        }

        imageUrls = new String[1];
        // Subscribes to ShopActivity.EXTRA_ACTION so that handleBroadcast can finish this screen
        // when that action arrives.
        registerAction(com.android.lovegolf.ui.ShopActivity.EXTRA_ACTION);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra yields null here, which selects the else branch below.
        goods = JSON.parseObject(getIntent().getStringExtra(EXTRA_DATA_KEY), Goods.class);
        String url = ApiEndpoints.GET_GOODS_INFO;
        Map<String, Object> params = new HashMap<String, Object>();
        if (goods != null) {
            goodsId = goods.getId();
            params.put("goods_id", goodsId);
            // user_id is sent only when a token exists; the branch that uses the raw "goods_id"
            // extra never sends it.
            if (LoveGolfApplication.getToken() != null) {
                params.put("user_id", LoveGolfApplication.getGid());
            }
        } else {
            goodsId = getIntent().getStringExtra("goods_id");
            params.put("goods_id", goodsId);
        }
        // Passes this activity to ShopDetailsCallback, and AQuery shows loadingDialog while the
        // request runs.
        aQuery.progress(loadingDialog).ajax(url, params, String.class, new ShopDetailsCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                openImagePager(0, imageUrls);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_zx:
                // With a token but no loaded details, the tap is ignored. Without a token, control
                // falls through to the login dialog, so goodsDetails is not dereferenced while
                // null.
                if (goodsDetails == null && LoveGolfApplication.getToken() != null) {
                    break;
                }
                if (LoveGolfApplication.getToken() != null) {
                    // Chat opens only when the seller's trimmed phone differs from the user's own;
                    // otherwise the shop_lt toast is shown.
                    if (!LoveGolfApplication.getTel().equals(goodsDetails.getUser_tel().trim())) {
                        Intent intent = new Intent(this, ChatActivity.class);
                        // Stores the seller picture, the seller name, the GOODS_PAGE URL with the
                        // item id appended, and the item id in application-wide statics before
                        // ChatActivity starts.
                        LoveGolfApplication.setNation(goodsDetails.getUser_pic());
                        LoveGolfApplication.setCode(goodsDetails.getUser_name());
                        LoveGolfApplication.setScore(ApiEndpoints.GOODS_PAGE+goodsDetails.getId());
                        // "userId"和"userName"是聊天要传递的参数
                        intent.putExtra("userId", goodsDetails.getUser_tel());
                        intent.putExtra("userName", goodsDetails.getUser_name());
                        LoveGolfApplication.setSessionId(goodsDetails.getId());
                        startActivity(intent);
                    }else {
                        Toast.makeText(this, getBaseContext().getResources().getText(R.string.shop_lt), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    NewVersionDialog.showNewVersionDialog(ShopDetailsActivity.this);
                }
                break;
            case R.id.btn_buy:
                if (LoveGolfApplication.getToken() != null) {
                    Intent intent = new Intent(this, ShopOrderActivity.class);
                    // The item and style list go out as JSON strings. goods_num and style_name
                    // carry whatever those fields hold at tap time.
                    intent.putExtra("data", JSON.toJSONString(goodsDetails));
                    intent.putExtra("type", type);
                    intent.putExtra("goods_num", goodsNum);
                    intent.putExtra("style_name", JSON.toJSONString(styleNames));
                    startActivity(intent);
                } else {
                    NewVersionDialog.showNewVersionDialog(ShopDetailsActivity.this);
                }
                break;
            case R.id.ll_ck:
                if (LoveGolfApplication.getToken() != null) {
                    Intent intent = new Intent(this, GoodsDetailsListActivity.class);
                    intent.putExtra("goods_id", goodsId);
                    startActivity(intent);
                } else {
                    NewVersionDialog.showNewVersionDialog(ShopDetailsActivity.this);
                }
                break;
            case R.id.ll_pl:
                // Comments open without a login check, unlike the other item actions.
                Intent intent = new Intent(this, GoodsCommentActivity.class);
                intent.putExtra("goods_id", goodsId);
                startActivity(intent);
                break;
            case R.id.btn_address:
                if (LoveGolfApplication.getToken() != null) {
                    startActivity(new Intent(this, AddressActivity.class));
                } else {
                    NewVersionDialog.showNewVersionDialog(ShopDetailsActivity.this);
                }
            // The address case has no break and runs into default, which only breaks.
            default:
                break;

        }
    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        // Only ShopActivity's action closes the screen; other broadcasts go to the base class
        // alone.
        if (com.android.lovegolf.ui.ShopActivity.EXTRA_ACTION.equals(intent.getAction())) {
            finish();
        }
    }

    /**
     * Starts the pager with the URL array under "image_urls" and the start position under
     * "image_index".
     */
    private void openImagePager(int position, String[] imageUrls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Opens the Uri through the content resolver and decodes it. Any exception, such as a missing
     * stream or an unreadable image, is printed, and null is returned instead.
     */
    private Bitmap decodeUri(Uri selectedImage) {

        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver()
                    .openInputStream(selectedImage));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
