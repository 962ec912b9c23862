/*
 * Maintains the user_team table of per-user records (name, icon, phone, mark), matched by the
 * user_id text column and converted to and from ItemDbUserInfo. Every method here closes the
 * database it is given when it finishes, so a caller needs an open SQLiteDatabase for each call.
 * The list methods wrap their loops in one transaction, so an exception thrown inside the loop
 * rolls back the whole batch. The read methods copy four columns and do not read phone.
 */
package com.gardevo.util_ysy.db_pack.db_user_info;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.gardevo.util_ysy.Logger;

import java.util.ArrayList;
import java.util.List;

public class TableTeamInfo {
	public final static String TableName = "user_team";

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
	public static String DeleteTable = "ALTER TABLE user_team";

	/**
	 * Inserts through insertTable rather than saveTable, and each call adds a new row even when
	 * rows with that user_id already exist.
	 */
	public void save(ItemDbUserInfo bean, SQLiteDatabase db){
		db.insert(TableName,null,bean.insertTable());
		db.close();
	}

	/**
	 * When an exception skips setTransactionSuccessful, endTransaction rolls back, so none of the
	 * list is inserted; the exception is printed, not rethrown.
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
	 * Each element updates every row whose user_id matches it, and an element with no matching row
	 * changes nothing.
	 */
	public void updateList(List<ItemDbUserInfo> data, SQLiteDatabase db){
		try{
			db.beginTransaction();
			for(int i=0;i<data.size();i++){
				db.update(TableName, data.get(i).saveTable(), user_id + "=?", new String[]{data.get(i).user_id});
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
	 * Upserts each element: the update runs first, and an insert follows only when no row matched.
	 * user_id is added to saveTable's values so that the inserted row carries it. For example, a
	 * list of A and B where only A is stored updates A's rows, inserts B, and logs one of each.
	 */
	public void insertOrUpdateList(List<ItemDbUserInfo> data, SQLiteDatabase db){
		try{
			db.beginTransaction();
			for(int i=0;i<data.size();i++){
				ContentValues cv = data.get(i).saveTable();
				cv.put(TableTeamInfo.user_id,data.get(i).user_id);
				int result = db.update(TableName,cv,user_id+"=?",new String[]{data.get(i).user_id});
				if(result == 0){
					// With CONFLICT_IGNORE, a constraint conflict skips this row instead of
					// raising an error that would roll back the batch.
					db.insertWithOnConflict(TableName,null,cv, SQLiteDatabase.CONFLICT_IGNORE);
					Logger.i("PresenterLastNewMsg","insert group:"+data.get(i).user_id);
				}else{
					Logger.i("PresenterLastNewMsg","update group:"+data.get(i).user_id);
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
		db.delete(TableName,TableTeamInfo.user_id+"=?",new String[]{userId});
		db.close();
	}
	public void deleteAll(SQLiteDatabase db){
		db.delete(TableName,"",null);
		db.close();
	}
	public void update(ItemDbUserInfo bean, SQLiteDatabase db){
		db.update(TableName, bean.saveTable(), user_id + "=?", new String[]{bean.user_id});
		db.close();
	}
	/**
	 * user_phone is not in the projection, so returned models get no phone value; a failed column
	 * read is printed, and the partly filled model is still added.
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
	 * Same mapping as find, but over all rows, and their order is unspecified.
	 */
	public List<ItemDbUserInfo> findAll(SQLiteDatabase db){
		ArrayList<ItemDbUserInfo> list = new ArrayList<>();
		Cursor cursor = db.query(TableName, new String[]{id, user_id, user_name,user_icon, user_mark},null,null,null,null,null);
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
	 * count(*) always yields exactly one row, so moveToFirst followed by getInt(0) reads the
	 * total, which is 0 for an empty table.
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
