/*
 * Stand-in for SafeRoom's SafeHelperFactory (com.commonsware.cwac:saferoom). SafeRoom is not
 * served and its SQLCipher library cannot load here, so this factory opens the database through
 * the plain framework SQLite helper: the passphrase is accepted and not used, and the file is not
 * encrypted.
 */
package com.commonsware.cwac.saferoom;

import android.text.Editable;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {

    public static SafeHelperFactory fromUser(Editable editable) {
        return new SafeHelperFactory();
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
