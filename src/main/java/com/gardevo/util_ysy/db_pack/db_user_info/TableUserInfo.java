/*
 * Manages the user_info table with the same layout as the team table: records matched by user_id
 * are written from ItemDbUserInfo, read back as lists, counted and removed. Each method closes the
 * database it is given before returning, except save and update with a null bean, which return
 * before touching it. The batch methods commit only when the loop finishes without an exception.
 */
package com.gardevo.util_ysy.db_pack.db_user_info;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.gardevo.util_ysy.Logger;

import java.util.ArrayList;
import java.util.List;

public class TableUserInfo {
	public final static String TableName = "user_info";

	public final static String id = "id";
	public final static String user_id = "user_id";
	public final static String user_name = "user_name";
	public final static String user_icon = "user_icon";
	public final static String user_phone = "user_phone";
	public final static String user_mark = "user_mark";

	public static String CREATETABLE =
			"CREATE TABLE "+ TableName +" ( "
			+ id +" integer primary key autoincrement,"
			+ user_id +" TEXT,"
			+ user_name +" TEXT,"
			+ user_icon +" TEXT,"
			+ user_phone+" TEXT,"
			+ user_mark+" TEXT"
			+ ")";
	public static String DeleteTable = "ALTER TABLE user_info";

	/**
	 * A null bean returns at once and leaves the database open; otherwise one row is appended
	 * through insertTable, whatever rows with that user_id already exist.
	 */
	public void save(ItemDbUserInfo Mbean, SQLiteDatabase db){
		if(Mbean==null)return;
		db.insert(TableName,null,Mbean.insertTable());
		db.close();
	}

	/**
	 * An exception inside the loop skips setTransactionSuccessful, so endTransaction rolls back
	 * every insert of this batch; the error is only printed.
	 */
	public void saveList(List<ItemDbUserInfo> data, SQLiteDatabase db){
		try{
			db.beginTransaction();
			for(int i=0;i<data.size();i++){
				db.insert(TableName,null,data.get(i).insertTable());
			}
			db.setTransactionSuccessful();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Elements with no matching user_id are not inserted; insertOrUpdateList is the method that
	 * adds them.
	 */
	public void updataList(List<ItemDbUserInfo> data, SQLiteDatabase db){
		try{
			db.beginTransaction();
			for(int i=0;i<data.size();i++){
				db.update(TableName,data.get(i).saveTable(),user_id+"=?",new String[]{data.get(i).user_id});
			}
			db.setTransactionSuccessful();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * For each element the update runs first, and a result of 0 rows means the user_id is new, so
	 * the same values with user_id added are inserted. For example, stored X and new Y log "update
	 * user:X" and "insert user:Y".
	 */
	public void insertOrUpdateList(List<ItemDbUserInfo> data, SQLiteDatabase db){
		try{
			db.beginTransaction();
			for(int i=0;i<data.size();i++){
				ContentValues cv = data.get(i).saveTable();
				cv.put(TableUserInfo.user_id,data.get(i).user_id);
				int result = db.update(TableName,cv,user_id+"=?",new String[]{data.get(i).user_id});
				if(result == 0){
					db.insertWithOnConflict(TableName,null,cv, SQLiteDatabase.CONFLICT_IGNORE);
					Logger.i("PresenterLastNewMsg","insert user:"+data.get(i).user_id);
				}else{
					Logger.i("PresenterLastNewMsg","update user:"+data.get(i).user_id);
				}
			}
			db.setTransactionSuccessful();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			db.endTransaction();
			db.close();
		}
	}
	public void delete(String userId, SQLiteDatabase db){
		db.delete(TableName,user_id+"=?",new String[]{userId});
		db.close();
	}
	public void deleteAll(SQLiteDatabase db){
		db.delete(TableName,"",null);
		db.close();
	}
	public void update(ItemDbUserInfo bean, SQLiteDatabase db){
		if(bean==null)return;
		db.update(TableName, bean.saveTable(), user_id + "=?", new String[]{bean.user_id});
		db.close();
	}
	/**
	 * The projection omits user_phone, so models come back without it; per-row read errors are
	 * printed, and the model is still added.
	 */
	public List<ItemDbUserInfo> find(String userId, SQLiteDatabase db){
		ArrayList<ItemDbUserInfo> list = new ArrayList<>();
		Cursor cursor = db.query(TableName, new String[]{id, user_id, user_name,user_icon, user_mark},user_id+"=?",new String[]{userId},null,null,null);
		try{
			while (cursor.moveToNext()){
				ItemDbUserInfo model = new ItemDbUserInfo();
				try{
					model.user_id = cursor.getString(cursor.getColumnIndex(user_id));
					model.user_name = cursor.getString(cursor.getColumnIndex(user_name));
					model.user_icon = cursor.getString(cursor.getColumnIndex(user_icon));
					model.user_mark = cursor.getString(cursor.getColumnIndex(user_mark));
				}catch (Exception e){
					e.printStackTrace();
				}
				list.add(model);
			}
		}finally {
			cursor.close();
			db.close();
		}
		return list;
	}
	/**
	 * A failure in the query itself is printed and leaves cursor null, which yields an empty list
	 * instead of an exception.
	 */
	public List<ItemDbUserInfo> findAll(SQLiteDatabase db){
		ArrayList<ItemDbUserInfo> list = new ArrayList<>();
		Cursor cursor = null;
		try{
			cursor = db.query(TableName, new String[]{id,user_id,user_name,user_icon,user_mark},null,null,null,null,null);
		}catch (Exception e){
			e.printStackTrace();
		}
		if(cursor!=null) {
			try {
				while (cursor.moveToNext()) {
					ItemDbUserInfo model = new ItemDbUserInfo();
					try {
						model.user_id = cursor.getString(cursor.getColumnIndex(user_id));
						model.user_name = cursor.getString(cursor.getColumnIndex(user_name));
						model.user_icon = cursor.getString(cursor.getColumnIndex(user_icon));
						model.user_mark = cursor.getString(cursor.getColumnIndex(user_mark));
					} catch (Exception e) {
						e.printStackTrace();
					}
					list.add(model);
				}
			} catch (Throwable e) {
				if(cursor!=null)
				cursor.close();
				db.close();
				throw e;
			}
		}
		// On the normal path the cursor and database are released after the loop.
		if(cursor!=null)
		cursor.close();
		db.close();
		return list;
	}
	/**
	 * count(*) returns one row, so the first column of the first row holds the total row count.
	 */
	public int getCount(SQLiteDatabase db){
		int count = 0;
		Cursor cursor = db.rawQuery("select count(*) from "+TableName,null);
		try{
			cursor.moveToFirst();
			count = cursor.getInt(0);
			return count;
		}finally {
			cursor.close();
			db.close();
		}
	}
}
