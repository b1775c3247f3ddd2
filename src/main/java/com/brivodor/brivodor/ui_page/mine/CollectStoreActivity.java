/*
 * Shows the user's saved favorites in a pull-to-refresh list that pages through them from the
 * server, and lets the user delete several at once. Each favorites response either replaces the
 * list (on refresh) or adds to it (on load more). The next page number the server returns decides
 * whether more can be loaded. The list has two row kinds, picked by each entry's type: store rows
 * with a star rating and tags, and product rows with a name, rules and a price. The right title
 * button switches a multi-select edit mode on and off, and in normal mode tapping a row opens an
 * H5 page chosen by the entry type.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.CollectStoreProdsBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.utils.glide.GlideUtils;
import com.brivodor.brivodor.utils.glide.RoundedCornersTransformation;
import com.brivodor.brivodor.widget.LoadingDialog;
import com.brivodor.brivodor.widget.RecyclerViewSpacesItemDecoration;
import com.brivodor.brivodor.widget.adpter.EasyAdapter;
import com.brivodor.brivodor.widget.poptab.RefreshView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter reads the fields below on every bind, so changes to the list or to the edit mode
 * only appear after a notify call.
 */
public class CollectStoreActivity extends BaseActivity {

    @BindView(R.id.tv_text_right)
    TextView tvTextRight;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    /**
     * Both its refresh and load-more indicators are finished on every response path, because
     * either one may be running when a request ends.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.hot_recommed_re)
    RecyclerView hot_recommed_re;
    @BindView(R.id.empty_layout)
    LinearLayout empty_layout;
    /**
     * Holds the delete button and is visible only while edit mode is on.
     */
    @BindView(R.id.delete_layout)
    RelativeLayout delete_layout;

    /**
     * Shown when a delete request subscribes and dismissed on both its success and error
     * callbacks.
     */
    private LoadingDialog loadingDialog;

    private RefreshView refreshView;

    private MyAdapter myAdapter;

    /**
     * Spacing settings passed to the item decoration; initEvent fills the top and bottom entries
     * with 20 each.
     */
    private HashMap<String, Integer> stringIntegerHashMap2 = new HashMap<>();

    /**
     * True means the next successful response replaces the list, false means it is appended; the
     * refresh and load-more listeners set it before each request.
     */
    private boolean mIsRefreshing = true;

    /**
     * Backing list for the adapter, which reads this field on every call. A refresh replaces the
     * reference itself, so code that keeps an old reference to the list would stop seeing updates.
     */
    private List<CollectStoreProdsBean.CollectBean> mGropList = new ArrayList<>();

    /**
     * Page to request next. It starts at 1, a refresh resets it to 1, and each successful response
     * overwrites it with the server's next value; 0 means no further page.
     */
    private int mPage = 1;

    private boolean isFirst = true;

    /**
     * Drives the right button label, whether selection icons are visible, and which icon
     * background each row gets when it is bound.
     */
    private boolean isEdit = false;

    /**
     * Adapter positions captured when delete is tapped; they index into mGropList as it was at
     * that moment.
     */
    private List<Integer> selectedList;

    /**
     * Ids sent to the server, in the same order as deleteItem.
     */
    private List<String> ids;
    /**
     * Entries captured together with ids so that a successful delete can remove exactly those
     * objects, even if positions have shifted by then.
     */
    private List<CollectStoreProdsBean.CollectBean> deleteItem;

    /**
     * Sends a request for the current mPage only when the network is available. Otherwise it just
     * stops both indicators so a pull does not spin forever.
     */
    public void getBillDataIsNetAvaliable() {

        if (TCUtils.isNetworkAvailable(CrossApp.get())) {

            getFavorites(mPage);

        } else {

            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_store;
    }

    /**
     * Sets up the titles, the list and its spacing, starts the first load, then wires the refresh,
     * load-more and row-click listeners.
     */
    @Override
    protected void initEvent() {

        loadingDialog = new LoadingDialog(this);
        tvTitleCenter.setText("收藏");
        tvTextRight.setText("编辑");
        // The adapter must exist before the edit toggle and the response callbacks run, since they
        // call into it.
        myAdapter = new MyAdapter();
        stringIntegerHashMap2.put("top_decoration", 20);
        stringIntegerHashMap2.put("bottom_decoration", 20);
        hot_recommed_re.setLayoutManager(new LinearLayoutManager(this));
        hot_recommed_re.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap2));
        hot_recommed_re.setAdapter(myAdapter);
        // The first load runs with mPage 1 and mIsRefreshing true, so its response takes the
        // replace path.
        getBillDataIsNetAvaliable();

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1 and replaces the list.
                mIsRefreshing = true;
                mPage = 1;
                getBillDataIsNetAvaliable();
            }
        });

        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // mPage is 0 only after a response reported no next page. In that case no request
                // is made and the footer is marked as having no more data.
                if (mPage != 0) {
                    getBillDataIsNetAvaliable();
                } else {
                    smart_refresh.setNoMoreData(true);
                }

            }
        });
        // Only fires in normal click mode; it opens the web page for the tapped entry and passes
        // along its store and goods ids.
        myAdapter.setOnItemClickListener(new EasyAdapter.OnItemClickListener() {
            @Override
            public void onClicked(int position) {
                //跳入H5页面
                //门店收藏
                Intent intent = new Intent(CollectStoreActivity.this, JsAgentWebActivity.class);
                intent.putExtra("storeId", mGropList.get(position).getStore_id());
                intent.putExtra("Id", mGropList.get(position).getGoods_id());
                // The entry type picks the page: type 1 (store rows) gets the base H5 address,
                // type 3 a coupon page, and any other type a set page.
                if (mGropList.get(position).getType() == 1) {
                    intent.putExtra("url_key", "http://mapp.shop.example/huimiAppH5/");
                } else if (mGropList.get(position).getType() == 3) {
                    intent.putExtra("url_key", "http://mapp.shop.example/huimiAppH5/#/pages/coupon/index");

                } else {
                    intent.putExtra("url_key", "http://mapp.shop.example/huimiAppH5/#/pages/a-set/index");

                }
                startActivity(intent);
            }
        });
        // Selection changes need no handling here, because the delete button reads the current
        // selection from the adapter.
        myAdapter.setOnItemMultiSelectListener(new EasyAdapter.OnItemMultiSelectListener() {
            @Override
            public void onSelected(EasyAdapter.Operation operation, int itemPosition, boolean isAll) {
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity after the base setup.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_text_right, R.id.delete_btn})
    public void onViewClicked(View view) {
        // Handles back, the edit/cancel toggle and delete.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.delete_btn:

                // Maps each selected position to its entry and id. For example, with positions [0,
                // 2] selected, deleteItem gets entries 0 and 2 and ids gets their getId values in
                // that order.
                selectedList = myAdapter.getMultiSelected();
                deleteItem = new ArrayList<>();
                ids = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    deleteItem.add(mGropList.get(selectedList.get(i)));
                    ids.add(mGropList.get(selectedList.get(i)).getId());
                }

                // The ids go out as an array, and the local list stays unchanged until the server
                // confirms the delete.
                deleteFavorites(ids.toArray(new String[ids.size()]));

                break;
            case R.id.tv_text_right:
                // Entering edit mode switches the adapter to multi-select, changes the label to
                // cancel and shows the delete bar.
                if (!isEdit) {
                    // With nothing in the list, only a toast appears and edit mode stays off.
                    if (myAdapter.getItemCount() == 0) {
                        ToastUtils.showToastWithDIY("还没有收藏哦！");
                    } else {
                        if (myAdapter != null) {
                            myAdapter.setSelectMode(EasyAdapter.SelectMode.MULTI_SELECT);
                        }
                        isEdit = true;
                        tvTextRight.setText("取消");
                        delete_layout.setVisibility(View.VISIBLE);
                    }


                } else {
                    // Leaving edit mode switches back to click mode and rebinds every row, so the
                    // selection icons are hidden again.
                    isEdit = false;
                    if (myAdapter != null) {
                        myAdapter.setSelectMode(EasyAdapter.SelectMode.CLICK);
                        myAdapter.notifyDataSetChanged();
                    }
                    tvTextRight.setText("编辑");
                    delete_layout.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Loads one page of favorites. The request runs on the IO scheduler and the callbacks run on
     * the main thread because they change views.
     */
    public void getFavorites(int page) {
        Apis.getFavorites(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<CollectStoreProdsBean>>() {
                    @Override
                    public void _onNext(ResponseData<CollectStoreProdsBean> data) {
                        // Only a non-null response with code 0 changes the list. Any other
                        // response just stops the indicators.
                        if (data != null && data.getCode() == 0) {

                            // Stores the server's next page for the following load more. For
                            // example, a response with next = 2 makes the next pull request page
                            // 2, and next = 0 stops any further loading.
                            mPage = data.getData().getNext();
                            if (data.getCode() == 0) {
                                if (mIsRefreshing) {
                                    smart_refresh.finishRefresh();

                                    // The old list is cleared, then the field is pointed at the
                                    // new page's list, and the notify call makes the adapter read
                                    // the new reference.
                                    mGropList.clear();
                                    mGropList = data.getData().getList();
                                    myAdapter.notifyDataSetChanged();
                                    if (mGropList.size() == 0) {
                                        empty_layout.setVisibility(View.VISIBLE);
                                    } else {
                                        // A refreshed, non-empty list resets edit mode, because
                                        // old selections would point at positions in the previous
                                        // list.
                                        myAdapter.setSelectMode(EasyAdapter.SelectMode.CLICK);
                                        isEdit = false;
                                        tvTextRight.setText("编辑");
                                        delete_layout.setVisibility(View.GONE);
                                        empty_layout.setVisibility(View.GONE);
                                    }


                                } else {
                                    // Load more adds the page to the end. The empty view is shown
                                    // only if the combined list is still empty.
                                    mGropList.addAll(data.getData().getList());
                                    myAdapter.notifyDataSetChanged();
                                    if (mGropList.size() == 0) {
                                        empty_layout.setVisibility(View.VISIBLE);
                                    } else {
                                        empty_layout.setVisibility(View.GONE);
                                    }
                                    smart_refresh.finishLoadMore();
                                }
                            } else {
                                smart_refresh.finishRefresh();
                                smart_refresh.finishLoadMore();
                            }

                        } else {
                            smart_refresh.finishRefresh();
                            smart_refresh.finishLoadMore();
                        }
                    }

                    // On failure both indicators stop and the error text is shown as a toast; the
                    // list is left as it was.
                    @Override
                    public void _onError(String e) {
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        ToastUtils.showToastWithDIY(e);
                    }
                });
    }

    /**
     * Sends the given favorite ids for deletion and updates the list locally only when the server
     * reports success.
     */
    public void deleteFavorites(String[] ids) {
        Apis.deleteFavorites(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        loadingDialog.show();
                    }

                    @Override
                    public void _onNext(ResponseData<String> data) {
                        // The dialog is closed first, so it goes away whatever code the response
                        // carries.
                        loadingDialog.dismiss();
                        if (data != null && data.getCode() == 0) {
                            // Removes the entries captured at click time by equality, then clears
                            // the selection and returns to normal click mode.
                            mGropList.removeAll(deleteItem);
                            selectedList.clear();
                            isEdit = false;
                            if (myAdapter != null) {
                                myAdapter.setSelectMode(EasyAdapter.SelectMode.CLICK);
                                myAdapter.notifyDataSetChanged();
                            }
                            tvTextRight.setText("编辑");
                            delete_layout.setVisibility(View.GONE);
                            // The empty view appears if the deletion removed every entry.
                            if (mGropList.size() == 0) {
                                empty_layout.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.showToastWithDIY("删除成功!");
                        }

                    }

                    // On failure the list, the selection and edit mode are all kept, so the user
                    // can try again.
                    @Override
                    public void _onError(String e) {
                        loadingDialog.dismiss();
                        ToastUtils.showToastWithDIY("删除失败!");
                    }
                });
    }

    /**
     * Holder for product rows (type other than 1) from item_favorites2: the store name, goods
     * name, use rules, price, image and selection icon.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        private TextView item_1st_title;
        private TextView item_2nd_title;
        private TextView item_3th_title;
        private TextView price;
        private ImageView item_image;
        private ImageView selected_icon;


        public MyViewHolder2(View itemView) {
            super(itemView);
            item_1st_title = (TextView) itemView.findViewById(R.id.item_1st_title);
            item_2nd_title = (TextView) itemView.findViewById(R.id.item_2nd_title);
            item_3th_title = (TextView) itemView.findViewById(R.id.item_3th_title);
            price = (TextView) itemView.findViewById(R.id.price);
            item_image = (ImageView) itemView.findViewById(R.id.item_image);
            selected_icon = (ImageView) itemView.findViewById(R.id.selected_icon);


        }


    }

    /**
     * Holder for store rows (type 1) from item_favorites: the name, hours, score text, five star
     * images, up to three tag labels, per-person cost, image and selection icon.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView item_1st_title;
        private TextView item_2nd_title;
        private TextView score_value;
        private TextView perConsumption;
        private TextView sign1;
        private TextView sign2;
        private TextView sign3;
        private ImageView star_1;
        private ImageView star_2;
        private ImageView star_3;
        private ImageView star_4;
        private ImageView star_5;
        private ImageView item_image;
        private ImageView selected_icon;


        public MyViewHolder(View itemView) {
            super(itemView);
            item_1st_title = (TextView) itemView.findViewById(R.id.item_1st_title);
            item_2nd_title = (TextView) itemView.findViewById(R.id.item_2nd_title);
            score_value = (TextView) itemView.findViewById(R.id.score_value);
            perConsumption = (TextView) itemView.findViewById(R.id.perConsumption);
            sign1 = (TextView) itemView.findViewById(R.id.sign1);
            sign2 = (TextView) itemView.findViewById(R.id.sign2);
            sign3 = (TextView) itemView.findViewById(R.id.sign3);
            star_1 = (ImageView) itemView.findViewById(R.id.star_1);
            star_2 = (ImageView) itemView.findViewById(R.id.star_2);
            star_3 = (ImageView) itemView.findViewById(R.id.star_3);
            star_4 = (ImageView) itemView.findViewById(R.id.star_4);
            star_5 = (ImageView) itemView.findViewById(R.id.star_5);
            item_image = (ImageView) itemView.findViewById(R.id.item_image);
            selected_icon = (ImageView) itemView.findViewById(R.id.selected_icon);


        }


    }


    /**
     * Reads everything straight from mGropList, so its item count and contents always follow that
     * field.
     */
    private class MyAdapter extends EasyAdapter<RecyclerView.ViewHolder> {
        public MyAdapter() {

        }

        @Override
        public int getItemViewType(int position) {
            // The entry type is used as the view type. Type 1 creates a store row and every other
            // value creates a product row.
            return mGropList.get(position).getType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View view = View.inflate(getApplicationContext(), R.layout.item_favorites, null);
                // View.inflate with a null parent leaves the view without layout params, so full
                // width and wrap-content height are set here.
                view.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                CollectStoreActivity.MyViewHolder myViewHolder = new MyViewHolder(view);
                return myViewHolder;
            } else {
                View view = View.inflate(getApplicationContext(), R.layout.item_favorites2, null);
                view.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                CollectStoreActivity.MyViewHolder2 myViewHolder = new CollectStoreActivity.MyViewHolder2(view);
                return myViewHolder;

            }

        }

        @Override
        public void whenBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder.getItemViewType() == 1) {
                CollectStoreActivity.MyViewHolder myViewHolder = (CollectStoreActivity.MyViewHolder) holder;

                // The position is stored on the selection icon on every bind, because recycled
                // rows are reused for different positions.
                myViewHolder.selected_icon.setTag(position);
                // In edit mode the icon background follows the view's selected state; outside edit
                // mode the icon is hidden.
                if (isEdit) {
                    if (myViewHolder.selected_icon.isSelected()) {
                        myViewHolder.selected_icon.setBackgroundResource(R.mipmap.selected);
                    } else {
                        myViewHolder.selected_icon.setBackgroundResource(R.mipmap.not_selected);
                    }
                    myViewHolder.selected_icon.setVisibility(View.VISIBLE);


                } else {
                    myViewHolder.selected_icon.setVisibility(View.GONE);

                }

                // Loads the picture center-cropped with all corners rounded at radius 15.
                GlideUtils.loadRoundCircleImage(CollectStoreActivity.this, mGropList.get(position).getPic_url(), myViewHolder.item_image, new CenterCrop(), new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL));

                myViewHolder.item_1st_title.setText(mGropList.get(position).getStore_name());
                myViewHolder.item_2nd_title.setText(mGropList.get(position).getBusiness_hours());

                // A per-person cost of "0" hides the label; any other value shows, for example, "¥
                // 58/人".
                if (mGropList.get(position).getPer_consume().equals("0")) {
                    myViewHolder.perConsumption.setVisibility(View.GONE);

                } else {
                    myViewHolder.perConsumption.setVisibility(View.VISIBLE);
                    myViewHolder.perConsumption.setText("¥ " + mGropList.get(position).getPer_consume() + "/人");

                }

                //处理评分展示的信息
                myViewHolder.score_value.setText(mGropList.get(position).getScore());

                // The first character of the score picks how many stars are full. The decimal
                // value then decides whether the next star is grey, half or full.
                String score_value_int = mGropList.get(position).getScore().substring(0, 1);
                switch (score_value_int) {
                    case "5":
                        myViewHolder.star_1.setImageResource(R.mipmap.allstar);
                        myViewHolder.star_2.setImageResource(R.mipmap.allstar);
                        myViewHolder.star_3.setImageResource(R.mipmap.allstar);
                        myViewHolder.star_4.setImageResource(R.mipmap.allstar);
                        myViewHolder.star_5.setImageResource(R.mipmap.allstar);
                        break;
                    case "4":
                        double last_score_value_4 = Double.parseDouble(mGropList.get(position).getScore());
                        myViewHolder.star_1.setImageResource(R.mipmap.allstar);
                        myViewHolder.star_2.setImageResource(R.mipmap.allstar);
                        myViewHolder.star_3.setImageResource(R.mipmap.allstar);
                        myViewHolder.star_4.setImageResource(R.mipmap.allstar);
                        // For example, 4.1 gives four full stars and a grey fifth, 4.5 gives a
                        // half fifth star, and 4.9 gives five full stars. The lower cases below
                        // use the same 0.2 and 0.8 cut-offs on their fractional part.
                        if (last_score_value_4 < 4.2) {
                            myViewHolder.star_5.setImageResource(R.mipmap.allstar_grey);
                        } else if (last_score_value_4 >= 4.2 && last_score_value_4 < 4.8) {
                            myViewHolder.star_5.setImageResource(R.mipmap.halfstar);
                        } else {
                            myViewHolder.star_5.setImageResource(R.mipmap.allstar);
                        }
                        break;
                    case "3":
                        myViewHolder.star_1.setImageResource(R.mipmap.allstar);
                        myViewHolder.star_2.setImageResource(R.mipmap.allstar);
                        myViewHolder.star_3.setImageResource(R.mipmap.allstar);
                        double last_score_value_3 = Double.parseDouble(mGropList.get(position).getScore());
                        if (last_score_value_3 < 3.2) {
                            myViewHolder.star_4.setImageResource(R.mipmap.allstar_grey);
                        } else if (last_score_value_3 >= 3.2 && last_score_value_3 < 3.8) {
                            myViewHolder.star_4.setImageResource(R.mipmap.halfstar);
                        } else {
                            myViewHolder.star_4.setImageResource(R.mipmap.allstar);
                        }
                        myViewHolder.star_5.setImageResource(R.mipmap.allstar_grey);
                        break;
                    case "2":
                        myViewHolder.star_1.setImageResource(R.mipmap.allstar);
                        myViewHolder.star_2.setImageResource(R.mipmap.allstar);
                        double last_score_value_2 = Double.parseDouble(mGropList.get(position).getScore());
                        if (last_score_value_2 < 2.2) {
                            myViewHolder.star_3.setImageResource(R.mipmap.allstar_grey);
                        } else if (last_score_value_2 >= 2.2 && last_score_value_2 < 2.8) {
                            myViewHolder.star_3.setImageResource(R.mipmap.halfstar);
                        } else {
                            myViewHolder.star_3.setImageResource(R.mipmap.allstar);
                        }
                        myViewHolder.star_4.setImageResource(R.mipmap.allstar_grey);
                        myViewHolder.star_5.setImageResource(R.mipmap.allstar_grey);
                        break;
                    case "1":
                        myViewHolder.star_1.setImageResource(R.mipmap.allstar);
                        double last_score_value_1 = Double.parseDouble(mGropList.get(position).getScore());
                        if (last_score_value_1 < 1.2) {
                            myViewHolder.star_2.setImageResource(R.mipmap.allstar_grey);
                        } else if (last_score_value_1 >= 1.2 && last_score_value_1 < 1.8) {
                            myViewHolder.star_2.setImageResource(R.mipmap.halfstar);
                        } else {
                            myViewHolder.star_2.setImageResource(R.mipmap.allstar);
                        }
                        myViewHolder.star_3.setImageResource(R.mipmap.allstar_grey);
                        myViewHolder.star_4.setImageResource(R.mipmap.allstar_grey);
                        myViewHolder.star_5.setImageResource(R.mipmap.allstar_grey);
                        break;
                    // A score starting with "0" sets only the first star from its value, so 0.5
                    // shows one half star followed by four grey ones.
                    case "0":
                        double last_score_value_0 = Double.parseDouble(mGropList.get(position).getScore());
                        if (last_score_value_0 < 0.2) {
                            myViewHolder.star_1.setImageResource(R.mipmap.allstar_grey);
                        } else if (last_score_value_0 >= 0.2 && last_score_value_0 < 0.8) {
                            myViewHolder.star_1.setImageResource(R.mipmap.halfstar);
                        } else {
                            myViewHolder.star_1.setImageResource(R.mipmap.allstar);
                        }
                        myViewHolder.star_2.setImageResource(R.mipmap.allstar_grey);
                        myViewHolder.star_3.setImageResource(R.mipmap.allstar_grey);
                        myViewHolder.star_4.setImageResource(R.mipmap.allstar_grey);
                        myViewHolder.star_5.setImageResource(R.mipmap.allstar_grey);
                        break;
                }
                //门店标签

                if (mGropList.get(position).getStore_tags().size() == 1) {
                    myViewHolder.sign1.setVisibility(View.VISIBLE);
                    myViewHolder.sign2.setVisibility(View.GONE);
                    myViewHolder.sign3.setVisibility(View.GONE);
                    myViewHolder.sign1.setText(mGropList.get(position).getStore_tags().get(0));
                } else if (mGropList.get(position).getStore_tags().size() == 2) {
                    myViewHolder.sign1.setVisibility(View.VISIBLE);
                    myViewHolder.sign2.setVisibility(View.VISIBLE);
                    myViewHolder.sign3.setVisibility(View.GONE);
                    myViewHolder.sign1.setText(mGropList.get(position).getStore_tags().get(0));
                    myViewHolder.sign2.setText(mGropList.get(position).getStore_tags().get(1));
                } else if (mGropList.get(position).getStore_tags().size() >= 3) {
                    myViewHolder.sign1.setVisibility(View.VISIBLE);
                    myViewHolder.sign2.setVisibility(View.VISIBLE);
                    myViewHolder.sign3.setVisibility(View.VISIBLE);
                    myViewHolder.sign1.setText(mGropList.get(position).getStore_tags().get(0));
                    myViewHolder.sign2.setText(mGropList.get(position).getStore_tags().get(1));
                    myViewHolder.sign3.setText(mGropList.get(position).getStore_tags().get(2));
                } else {
                    myViewHolder.sign1.setVisibility(View.GONE);
                    myViewHolder.sign2.setVisibility(View.GONE);
                    myViewHolder.sign3.setVisibility(View.GONE);
                }
            } else {
                // Product row: the selection icon follows the same edit-mode rules, then the store
                // name, goods name, use rules, active price and image are filled in.
                CollectStoreActivity.MyViewHolder2 myViewHolder = (CollectStoreActivity.MyViewHolder2) holder;
                myViewHolder.selected_icon.setTag(position);
                if (isEdit) {
                    if (myViewHolder.selected_icon.isSelected()) {
                        myViewHolder.selected_icon.setBackgroundResource(R.mipmap.selected);
                    } else {
                        myViewHolder.selected_icon.setBackgroundResource(R.mipmap.not_selected);
                    }
                    myViewHolder.selected_icon.setVisibility(View.VISIBLE);


                } else {
                    myViewHolder.selected_icon.setVisibility(View.GONE);

                }
                myViewHolder.item_1st_title.setText(mGropList.get(position).getStore_name());
                myViewHolder.item_2nd_title.setText(mGropList.get(position).getGoods_name());
                myViewHolder.item_3th_title.setText(mGropList.get(position).getProdUseRules());
                // The price is the active price with a yen prefix, for example "¥ 9.9".
                myViewHolder.price.setText("¥ " + mGropList.get(position).getGoods_active_price());
                GlideUtils.loadRoundCircleImage(CollectStoreActivity.this, mGropList.get(position).getPic_url(), myViewHolder.item_image, new CenterCrop(), new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL));

            }


        }

        @Override
        public int getItemCount() {
            // Follows the current mGropList reference, which a refresh may have replaced.
            return mGropList.size();
        }


    }
}
