/*
 * Copies a SQLite database bundled in the app's assets into the app's database directory on first
 * use, then runs read-only queries against it for quiz, list, squad, match, team and final data.
 * Callers run createDataBase and then openDataBase, which sets the db field that every query
 * method reads. The SQLiteOpenHelper create and upgrade hooks are empty because the schema comes
 * from the copied file. Each query method turns rows into model objects or strings and closes its
 * cursor before returning.
 */
package com.drasatix.bangla.poems.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.drasatix.bangla.poems.model.Match;
import com.drasatix.bangla.poems.model.Player;
import com.drasatix.bangla.poems.model.QuizItem;
import com.drasatix.bangla.poems.model.ScreenData;
import com.drasatix.bangla.poems.model.Team;
import com.drasatix.bangla.poems.model.WCFinal;
import com.drasatix.bangla.poems.tools.Tool;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

	public class DbHelper extends SQLiteOpenHelper {

		/**
		 * Static, so it is shared by all instances and set by whichever constructor ran last. It
		 * ends in a slash so that dbName can be appended.
		 */
		private static String dbPath;
		/**
		 * Asset and database file name used by the one-argument constructor.
		 */
		private static final String DB_NAME = "monofont.ttf";
		private final String dbName;
		/**
		 * Null until openDataBase succeeds; the query methods use it without checking.
		 */
		private SQLiteDatabase db;
		private final Context mContext;

		public DbHelper(Context context) {
			this(context, DB_NAME);
		}

		/**
		 * Subclasses give the file name of their own bundled database.
		 */
		protected DbHelper(Context context, String dbName) {
			// Version is 1 and onUpgrade is empty. Changed data has to come from the asset file,
			// and an installed copy is kept because createDataBase copies only when no file can be
			// opened.
			super(context, dbName, null, 1);// 1 is the database version
			mContext = context;
			this.dbName = dbName;

			// getDatabasePath gives the full file path; only its parent directory is kept here.
			dbPath = context.getDatabasePath(dbName).getParent() + "/";
		}

		/**
		 * Copies the asset only when checkDataBase cannot open an existing file, so later launches
		 * reuse the earlier copy.
		 */
		public void createDataBase() throws IOException {

			boolean dbExist = checkDataBase();

			if (!dbExist) {
				// By calling this method and empty database will be created into
				// the default system path of your application
				// so we are going to be able to overwrite that database with our
				// database.
				this.getReadableDatabase();

				try {
					copyDataBase();

				} catch (IOException e) {
					// The IOException detail is dropped; callers get an unchecked Error rather
					// than the declared IOException.
					throw new Error("Error copying database");
				}
			}
		}

		/**
		 * Check if the database already exist to avoid re-copying the file each time
		 * you open the application.
		 * 
		 * @return true if it exists, false if it doesn't
		 */
		private boolean checkDataBase() {

			// Existence is tested by opening the file read-only. Any SQLiteException, whether from
			// a missing or an unreadable file, counts as absent.
			SQLiteDatabase checkDB = null;

			try {
				String myPath = dbPath + dbName;
				checkDB = SQLiteDatabase.openDatabase(myPath, null,
						SQLiteDatabase.OPEN_READONLY);

			} catch (SQLiteException e) {

				// database doesn't exist yet.

			}

			if (checkDB != null) {

				// The probe connection is closed at once; openDataBase opens its own.
				checkDB.close();

			}

			return checkDB != null;
		}

		private void copyDataBase() throws IOException {
			// Open your local db as the input stream
			InputStream myInput = mContext.getAssets().open(dbName);

			// Path to the just created empty db
			String outFileName = dbPath + dbName;

			// Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(outFileName);

			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;

			// Copies in 1 KB chunks until read returns -1 at the end of the asset.
			while ((length = myInput.read(buffer)) > 0) {

				myOutput.write(buffer, 0, length);

			}

			// Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();
		}

		public void openDataBase() throws SQLException {
			// Open the database
			String myPath = dbPath + dbName;
			// Read-only, so no query method can write. A missing file raises SQLiteException,
			// which is a subclass of the declared SQLException.
			this.db = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);
		}

		@Override
		public synchronized void close() {

			// db is null when openDataBase was never called, and then only the helper's own
			// connection is closed.
			if (db != null)
				db.close();

			super.close();
		}
		
		@Override
		public void onCreate(SQLiteDatabase db) {
		}
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
		
		/**
		 * Returns column colIndex, counted from 0 over all table columns, of the row whose _id
		 * equals id. Returns null when no row matches.
		 */
		public String getDataById(String tableName,int id,int colIndex){

			String selection = "_id= ?";
			String[] selectionArgs={Integer.toString(id)};
			String data;
			//Retrive query
			Cursor cursor =db.query(tableName, null, selection, selectionArgs, null, null, null);
			data = cursor.moveToFirst() ? cursor.getString(colIndex) : null;
			cursor.close();
			return data;
		
		}
		
		/**
		 * id is not used. The query matches rows where either team equals the fixed name, and
		 * reads colIndex from the first match; with no match it returns "NULL".
		 */
		public String getDataByIdTesting(String tableName,int id,int colIndex){
			String data;
			Cursor cursor=null;
			String[] arg={"Bangladesh","Bangladesh"};
			//Retrive query
			
			try{				
				
				String sql="select * from "+tableName+" where team_a = ? or team_b = ?";
				cursor = db.rawQuery(sql, arg);
				
			}catch(Exception e){
				Log.e("xtag", "Db helper testing failed");
				e.printStackTrace();
				}
			data = cursor.moveToFirst() ? cursor.getString(colIndex) : null;
			cursor.close();
			if(data==null) data="NULL";
			return data;
		
		}
		
		/**
		 * An object is always returned. When no row has this _id, both its title and body are
		 * null.
		 */
		public ScreenData getScreenDataById(String tableName,int id){

			String selection = "_id= ?";
			String[] selectionArgs={Integer.toString(id)};
			String title=null,body=null;
			//Retrive query
			Cursor cursor =db.query(tableName, null, selection, selectionArgs, null, null, null);
			if (cursor != null && cursor.getCount() > 0){
				// Columns are found by name, so the table's column order does not matter here.
				int titleColInd = cursor.getColumnIndex("title");
				int bodyColInd = cursor.getColumnIndex("body");
				cursor.moveToFirst();
				title = cursor.getString(titleColInd);
				body = cursor.getString(bodyColInd);
			} 
			
			ScreenData sData=new ScreenData(title,body);	
			cursor.close();
			return sData;		
		}
		
		/**
		 * Returns column colIndex of every row in table order. An empty table gives an empty
		 * array, because the cursor is already after the last row.
		 */
		public String[] getListItem(String tableName,int colIndex){
			List<String> listArray = new ArrayList<String>();
			
			//Retrive query
			String sql="select * from "+tableName;	
			
			Cursor cursor = db.rawQuery(sql, null);
			
			cursor.moveToFirst();			
			
			while (!cursor.isAfterLast()) {
				listArray.add(cursor.getString(colIndex));
				cursor.moveToNext();				
			}
			
			String[] listItem = listArray.toArray(new String[listArray.size()]);
			cursor.close();
			return listItem;
			
		}
		
		/**
		 * Builds one Player per row by column name. A row whose read throws is printed and
		 * skipped, so the list can be shorter than the table.
		 */
		public ArrayList<Player> getASquad(String tableName){
			
			ArrayList<Player> al=new ArrayList<Player>();
			
			//Retrive query
			String sql="select * from "+tableName;
			Cursor cursor = db.rawQuery(sql, null);
			
						
			cursor.moveToFirst();			
			
			while (!cursor.isAfterLast()) {				
				try{
				int no=cursor.getInt(cursor.getColumnIndex("no"));
				int age=cursor.getInt(cursor.getColumnIndex("age"));
				int odi=cursor.getInt(cursor.getColumnIndex("odi"));
				String name=cursor.getString(cursor.getColumnIndex("player"));
				String birthDate=cursor.getString(cursor.getColumnIndex("birth_date"));
				String batStyle=cursor.getString(cursor.getColumnIndex("bat"));
				String bowlStyle=cursor.getString(cursor.getColumnIndex("bowl"));
				
				Player p= new Player(no, name, birthDate, age, odi, batStyle, bowlStyle);
				
				al.add(p);
				
				}catch(Exception e){
					e.printStackTrace();
				}		
				cursor.moveToNext();		
			}
					
			cursor.close();
			return al;
			
		}
		
		/**
		 * Reads every schedule row. Here group comes from a column named "group", whereas
		 * getAllMatchesBySql reads it from "pool".
		 */
		public ArrayList<Match> getAllMatches(){
			
			String tableName ="schedule";			

			ArrayList<Match> al=new ArrayList<Match>();		
			
			String sql="select * from "+tableName;
			Cursor cursor = db.rawQuery(sql, null);
			
						
			cursor.moveToFirst();			
			
			while (!cursor.isAfterLast()) {				
				try{
				
					int id=cursor.getInt(cursor.getColumnIndex("_id"));
					int no=cursor.getInt(cursor.getColumnIndex("no"));
					String teamA=cursor.getString(cursor.getColumnIndex("team_a"));
					String teamB=cursor.getString(cursor.getColumnIndex("team_b"));
					String group=cursor.getString(cursor.getColumnIndex("group"));
					String dayNight=cursor.getString(cursor.getColumnIndex("day_night"));
					String date=cursor.getString(cursor.getColumnIndex("date"));
					String day=cursor.getString(cursor.getColumnIndex("day"));
					int day_var=cursor.getInt(cursor.getColumnIndex("day_var"));
					String timeUTC=cursor.getString(cursor.getColumnIndex("time_utc"));
					// Local time is not read from the table; every Match gets the literal "none".
					String timeLocal="none";
					
					String timeVenue=cursor.getString(cursor.getColumnIndex("time_venue"));
					String venue=cursor.getString(cursor.getColumnIndex("venue"));
					String city=cursor.getString(cursor.getColumnIndex("city")); 
					String country=cursor.getString(cursor.getColumnIndex("country")); 				
					String stage=cursor.getString(cursor.getColumnIndex("stage"));
					
					Match match = new Match(id, no, teamA, teamB, group, dayNight, date, day_var, day, timeUTC, timeLocal, timeVenue, venue, city, country, stage);
									
					al.add(match);
				
				}catch(Exception e){
					e.printStackTrace();
				}		
				cursor.moveToNext();		
			}
					
			cursor.close();
			return al;
		}
				

		/**
		 * Runs sql with arg as bind values, or selects every schedule row when sql is null. The
		 * result must carry the columns read below. A query that throws is logged and gives an
		 * empty list.
		 */
		public ArrayList<Match> getAllMatchesBySql(String sql, String arg[]){
			
			String tableName ="schedule";			

			ArrayList<Match> al=new ArrayList<Match>();		
			Cursor cursor=null;
			String s=sql;
			if(sql==null) s="select * from "+tableName;
			
			try{
				
				cursor = db.rawQuery(s, arg);
				
			}catch(Exception e){
				Log.e("xtag", "Db helper testing failed");
				e.printStackTrace();
				return al;
				}
			   
					
			cursor.moveToFirst();			
			
			while (!cursor.isAfterLast()) {				
				try{
				
					int id=cursor.getInt(cursor.getColumnIndex("_id"));
					int no=cursor.getInt(cursor.getColumnIndex("no"));
					String teamA=cursor.getString(cursor.getColumnIndex("team_a"));
					String teamB=cursor.getString(cursor.getColumnIndex("team_b"));
					// The Match group field is filled from the pool column.
					String group=cursor.getString(cursor.getColumnIndex("pool"));
					String dayNight=cursor.getString(cursor.getColumnIndex("day_night"));
					String date=cursor.getString(cursor.getColumnIndex("date"));
					String day=cursor.getString(cursor.getColumnIndex("day"));
					int day_var=cursor.getInt(cursor.getColumnIndex("day_var"));
					String timeUTC=cursor.getString(cursor.getColumnIndex("time_utc"));
					String timeLocal="none";
					
					String timeVenue=cursor.getString(cursor.getColumnIndex("time_venue"));
					String venue=cursor.getString(cursor.getColumnIndex("venue"));
					String city=cursor.getString(cursor.getColumnIndex("city")); 
					String country=cursor.getString(cursor.getColumnIndex("country")); 				
					String stage=cursor.getString(cursor.getColumnIndex("stage"));
					
					Match match = new Match(id, no, teamA, teamB, group, dayNight, date, day_var, day, timeUTC, timeLocal, timeVenue, venue, city, country, stage);
									
					al.add(match);
				
				}catch(Exception e){
					e.printStackTrace();
				}		
				cursor.moveToNext();		
			}
					
			cursor.close();
			return al;
		}
		
		/**
		 * Same pattern as getAllMatchesBySql over the teams table. A failed query gives an empty
		 * list, and a row that fails to read is skipped.
		 */
		public ArrayList<Team> getAllTeamsBySql(String sql, String[] arg){
			
			String tableName ="teams";			

			ArrayList<Team> al=new ArrayList<Team>();		
			Cursor cursor=null;
			String s=sql;
			if(sql==null) s="select * from "+tableName;
			
			try{
				
				cursor = db.rawQuery(s, arg);
				
			}catch(Exception e){
				Log.e("xtag", "Db helper testing failed");
				e.printStackTrace();
				return al;
				}
			   
					
			cursor.moveToFirst();			
			
			while (!cursor.isAfterLast()) {				
				try{			
					int id=cursor.getInt(cursor.getColumnIndex("_id"));
					int no=cursor.getInt(cursor.getColumnIndex("no"));
					String name=cursor.getString(cursor.getColumnIndex("name"));
					String pool=cursor.getString(cursor.getColumnIndex("pool"));
					int ranking=cursor.getInt(cursor.getColumnIndex("ranking"));					
					int atFinal=cursor.getInt(cursor.getColumnIndex("at_final"));
					int champion=cursor.getInt(cursor.getColumnIndex("champion"));
					int runnersup=cursor.getInt(cursor.getColumnIndex("runnersup"));					
					String wonYears=cursor.getString(cursor.getColumnIndex("won_years")); 
					String runnersupYears=cursor.getString(cursor.getColumnIndex("runnersup_years")); 				
					
					Team mTeam = new Team(id, no, name, pool, ranking, atFinal, champion, runnersup, wonYears, runnersupYears);
									
					al.add(mTeam);
				
				}catch(Exception e){
					e.printStackTrace();
				}		
				cursor.moveToNext();		
			}
					
			cursor.close();
			return al;
		}
		
		/**
		 * Same pattern over worldcup_finals, with year read as an int and the other details as
		 * text.
		 */
		public ArrayList<WCFinal> getAllWCFinalsBySql(String sql, String[] arg){
			
			String tableName ="worldcup_finals";			

			ArrayList<WCFinal> al=new ArrayList<WCFinal>();		
			Cursor cursor=null;
			String s=sql;
			if(sql==null) s="select * from "+tableName;
			
			try{				
				cursor = db.rawQuery(s, arg);
				
			}catch(Exception e){
				Log.e("xtag", "Db helper testing failed");
				e.printStackTrace();
				return al;
				}
			   
					
			cursor.moveToFirst();			
			
			while (!cursor.isAfterLast()) {				
				try{		
					
					int id=cursor.getInt(cursor.getColumnIndex("_id"));
					int no=cursor.getInt(cursor.getColumnIndex("no"));
					int year=cursor.getInt(cursor.getColumnIndex("year"));
					String champion=cursor.getString(cursor.getColumnIndex("champion"));
					String runnersup=cursor.getString(cursor.getColumnIndex("runnersup"));					
					String result=cursor.getString(cursor.getColumnIndex("result"));					
					String manOfMatch=cursor.getString(cursor.getColumnIndex("man_of_match"));
					String scoreChampion=cursor.getString(cursor.getColumnIndex("score_champion"));
					String scoreRunnersup=cursor.getString(cursor.getColumnIndex("score_runnersup"));					
					String venue=cursor.getString(cursor.getColumnIndex("venue")); 
					String host=cursor.getString(cursor.getColumnIndex("host")); 	
					
					WCFinal mWCFinal = new WCFinal(id, no, year, champion, runnersup, result, manOfMatch, scoreChampion, scoreRunnersup, venue, host);									
					al.add(mWCFinal);
				
				}catch(Exception e){
					e.printStackTrace();
				}		
				cursor.moveToNext();		
			}
					
			cursor.close();
			return al;
		}
		
		/**
		 * Reads the question, answer and four options of the row with this _id. Every field starts
		 * as "ini" and keeps that value if reading throws. For example, with no matching row the
		 * cursor is not on a row, getString throws, and all six fields stay "ini".
		 */
		public QuizItem getAQuetionSet(int id){
			String tableName ="quiz_que";			
			QuizItem qItem;			
			Cursor cursor=null;
			String que,ans,a,b,c,d;
			que=a=b=c=d=ans="ini";
			
			String sql="select * from "+tableName+" where _id= ?";
			String arg[]={Integer.toString(id)};
			
			try{				
				cursor = db.rawQuery(sql, arg);
				
			}catch(Exception e){
				Log.e("xtag", "cursor execution failed");
				e.printStackTrace();
				}
			   
					
			cursor.moveToFirst();			
						
				try{
					que = cursor.getString(cursor.getColumnIndex("ques"));
					ans = cursor.getString(cursor.getColumnIndex("ans"));
					a = cursor.getString(cursor.getColumnIndex("op_a"));
					b = cursor.getString(cursor.getColumnIndex("op_b"));
					c = cursor.getString(cursor.getColumnIndex("op_c"));
					d = cursor.getString(cursor.getColumnIndex("op_d"));								
							
				}catch(Exception e){
					Log.e("xtag", "que retrive failed");
					e.printStackTrace();
				}		
				
			 // The options keep the order stored in the table; nothing is shuffled here.
			 qItem = new QuizItem(que, ans, a, b, c, d);
			cursor.close();
			return qItem;						
		}
		
		/**
		 * Counts rows by running select * and reading getCount.
		 */
		public int getRowCount(String tableName){
			
			//Retrive query
			String sql="select * from "+tableName;	
						
			Cursor cursor = db.rawQuery(sql, null);
			int count=cursor.getCount();
			cursor.close();
			return count;
		}
		
		/**
		 * Builds a question from the row with this _id, with pro_bangla as the prompt and meaning
		 * as the answer. Four ids popped from the stack returned by Tool.getSomeRandomNumber(4,99)
		 * supply the meaning of other rows for options a to d. Then the slot picked by
		 * Tool.getARandomNumber(4) is overwritten with the real meaning. Returns null when no row
		 * has this _id.
		 */
		public QuizItem getQuizDataById(String tableName,int id){

			String selection = "_id= ?";
			String[] selectionArgs={Integer.toString(id)};
			QuizItem qItem=null;
			String proBangla,meaning,a,b,c,d;
			//Retrive query
			Cursor cursor =db.query(tableName, null, selection, selectionArgs, null, null, null);
			if (cursor != null && cursor.getCount() > 0){
				
				cursor.moveToFirst();
				
				proBangla = cursor.getString(cursor.getColumnIndex("pro_bangla"));
				meaning = cursor.getString(cursor.getColumnIndex("meaning"));
				
				Stack<Integer> st=Tool.getSomeRandomNumber(4,99);		      
		       
				// getDataById queries the same table, so this index finds the meaning column in
				// each drawn row. A drawn id with no row leaves that option null.
				int colIndex = cursor.getColumnIndex("meaning");				
				a=getDataById(tableName,st.pop(),colIndex);
				b=getDataById(tableName,st.pop(),colIndex);
				c=getDataById(tableName,st.pop(),colIndex);
				d=getDataById(tableName,st.pop(),colIndex);
				
				int placeOfAnswer=Tool.getARandomNumber(4);
				
				// For example, placeOfAnswer 3 replaces c, while a, b and d keep the meanings from
				// the drawn rows.
				switch(placeOfAnswer){
				
				case 1:	a=meaning;break;
				case 2:	b=meaning;break;
				case 3:	c=meaning;break;
				case 4:	d=meaning;break;

				}
								
				qItem=new QuizItem(proBangla, meaning, a, b, c, d);
					
			}			
			cursor.close();
			return qItem;			
		}



	}
