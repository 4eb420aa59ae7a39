/*
 * Lazily creates one process-wide greenDAO session over citymall.db. The holder-class idiom means
 * the database opens on the first getSession call and never again.
 */
package com.pelvatix.citymall.cache;

import android.app.Application;

import com.pelvatix.citymall.bean.greendao.DaoMaster;
import com.pelvatix.citymall.bean.greendao.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DaoSessionManager {

    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    /**
     * Class initialization runs once, on the first getSession call, and reads application at that
     * moment. setApplication must therefore come first, and calling it later does not change the
     * session.
     */
    private static class DaoSessionHolder {
        static final DaoSession session = createSession(application);
    }

    private static DaoSession createSession(Application app) {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(app, "citymall.db");

        Database db = devOpenHelper.getWritableDb();

        DaoMaster daoMaster = new DaoMaster(db);

        return daoMaster.newSession();
    }


    /**
     * 取得DaoSession
     *
     * @return DaoSession
     */
    public static DaoSession getSession() {
        return DaoSessionHolder.session;
    }

}
