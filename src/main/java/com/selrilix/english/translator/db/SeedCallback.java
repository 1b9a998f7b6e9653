package com.selrilix.english.translator.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Fills a newly created database from an SQL asset: one statement per line; empty lines and
 * lines starting with "--" are skipped. A missing asset (a language without seed data) leaves the
 * database empty.
 */
class SeedCallback extends RoomDatabase.Callback {
    private final Context context;
    private final String assetName;

    SeedCallback(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty() && !line.startsWith("--")) {
                    db.execSQL(line);
                }
            }
        } catch (FileNotFoundException e) {
            // no seed data for this database
        } catch (IOException e) {
            throw new IllegalStateException(assetName, e);
        }
    }
}
