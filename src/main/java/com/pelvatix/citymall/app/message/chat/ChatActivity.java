/*
 * Displays one conversation passed in as a UserMessageBean: its topic as the title, plus its last
 * message and time. After display it asks the server to clear that conversation's unread count.
 * The outcome only matters on failure, when an active screen shows the error. MessageActivity
 * reloads its first page when it restarts, and that reload picks up the cleared count.
 */
package com.pelvatix.citymall.app.message.chat;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.api.UserMessageApi;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.message.ClearUnreadReq;
import com.pelvatix.citymall.bean.message.UserMessageBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.wigdet.HeaderBar;

/**
 * A conversation with a supplier or the customer service: its topic and latest message. Opening
 * it clears the conversation's unread count.
 */
@Route(path = "/activity/message/chat", extras = 1)
public class ChatActivity extends BaseLoadActivity {

    /**
     * Read from the intent extra named parcelable, which is the same key MessageActivity's row
     * click routes with.
     */
    @Autowired(name = "parcelable", required = true)
    UserMessageBean message;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Injection must happen before the three lines below read message, or they would see null.
        ARouter.getInstance().inject(this);
        ((HeaderBar) findViewById(R.id.rl_title)).setHeaderTitle(message.getTopicName());
        ((TextView) findViewById(R.id.txt_lastMsgTime)).setText(message.getLastMsgTime());
        ((TextView) findViewById(R.id.txt_lastMsg)).setText(message.getLastMsg());
        clearUnread();
    }

    private void clearUnread() {
        UserBean user = CacheStore.getCurrentUser();
        // No request is sent for a guest or for a conversation with nothing unread. For example, a
        // bean with unreadCount 0 returns here immediately.
        if (user == null || message.getUnreadCount() == 0) {
            return;
        }
        ClearUnreadReq req = new ClearUnreadReq();
        req.setTopic(message.getTopic());
        // The clear request is keyed by the topic and the user's purchaser user id, not the
        // purchaser id that MinePresenterImpl uses.
        req.setUserID(user.getPurchaserUserID());
        UserMessageApi.service.clearUnread(new BaseReq<>(req))
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (isActive()) {
                            showError(e);
                        }
                    }

                    // Success needs no update here; the list screen's reload on restart reflects
                    // the cleared count.
                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }
}
