/*
 * Reads question data from the bundled SQLite database and turns rows into Category, ExamQuestion
 * and Question objects. A caller first calls prepare so the asset database is in place, then open,
 * which stores a readable database in the field that every query method uses. close releases that
 * database through the helper. Each query method runs one SQL statement, walks the cursor from the
 * first row, builds one object per row and closes the cursor before returning the list; the list
 * is empty when no row matches.
 */
package app.database;

import app.model.Category;
import app.model.ExamQuestion;
import app.model.Question;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.ArrayList;

public class QuestionRepository {
    /**
     * Set only by open(); until a successful open it stays null, and any query method then fails
     * with a NullPointerException at rawQuery.
     */
    private SQLiteDatabase database;
    private AssetDatabaseHelper helper;

    /**
     * Only builds the helper; no file is copied or opened until prepare and open run.
     */
    public QuestionRepository(Context context) {
        this.helper = new AssetDatabaseHelper(context);
    }

    public void close() {
        // The helper closes its own direct handle and the database handed out by
        // getReadableDatabase, which is the one stored here.
        this.helper.close();
    }

    /**
     * An IOException while copying the asset is not passed on, and the same repository is returned
     * so that calls chain as prepare().open().
     */
    public QuestionRepository prepare() {
        try {
            this.helper.prepareDatabase();
        } catch (IOException e) {
        }
        return this;
    }

    public QuestionRepository open() {
        // The direct handle from openDatabase is closed again by helper.close. The handle kept is
        // the one getReadableDatabase returns, which the helper owns. An SQLException leaves the
        // database field unchanged.
        try {
            this.helper.openDatabase();
            this.helper.close();
            this.database = this.helper.getReadableDatabase();
        } catch (SQLException e) {
        }
        return this;
    }

    public ArrayList<Category> getCategories() {
        ArrayList<Category> categories = new ArrayList<>();
        SQLiteDatabase db = this.database;
        // Reads every row of the Content table, not Kategori, and maps kategori_id, title and
        // content into one Category per row.
        Cursor cursor = db.rawQuery("SELECT * FROM Content", null);
        try {
            // moveToFirst returns false for an empty result, so the loop is skipped and an empty
            // list is returned.
            if (cursor.moveToFirst()) {
                do {
                    int kategori_id = cursor.getInt(cursor.getColumnIndex("kategori_id"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String content = cursor.getString(cursor.getColumnIndex("content"));
                    categories.add(new Category(kategori_id, title, content));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } catch (Throwable error) {
            cursor.close();
            throw error;
        }
        // Reached after normal completion and after a caught Exception, so a row that fails midway
        // yields the list built up to that row; any other Throwable closes the cursor in its catch
        // block and is rethrown.
        cursor.close();
        return categories;
    }

    public ArrayList<ExamQuestion> getDateSummaries() {
        ArrayList<ExamQuestion> examquestions = new ArrayList<>();
        SQLiteDatabase db = this.database;
        // Groups questions by date id and category, so each row is one (tarih_id, kategori_id)
        // pair, with COUNT giving how many questions it holds. Rows are ordered by descending
        // tarih_id. Example: three questions with tarih_id 5 and kategori_id 2 give one
        // ExamQuestion(2, 5, title, date, month, year, 3).
        Cursor cursor = db.rawQuery("SELECT DISTINCT Soru.kategori_id,Soru.tarih_id,Kategori.title,Tarih.date,Tarih.month,Tarih.year, COUNT(Soru.id) as count FROM Soru INNER JOIN Kategori on Kategori.id = Soru.kategori_id INNER JOIN Tarih ON Tarih.id = Soru.tarih_id GROUP BY Soru.tarih_id,Soru.kategori_id ORDER BY Soru.tarih_id DESC", null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    int kategori_id = cursor.getInt(cursor.getColumnIndex("Soru.kategori_id"));
                    int tarih_id = cursor.getInt(cursor.getColumnIndex("Soru.tarih_id"));
                    String kategori_title = cursor.getString(cursor.getColumnIndex("Kategori.title"));
                    String tarih_date = cursor.getString(cursor.getColumnIndex("Tarih.date"));
                    String tarih_month = cursor.getString(cursor.getColumnIndex("Tarih.month"));
                    String tarih_year = cursor.getString(cursor.getColumnIndex("Tarih.year"));
                    int count = cursor.getInt(cursor.getColumnIndex("count"));
                    // Constructor order is category id, date id, category title, the three date
                    // parts, then the count.
                    examquestions.add(new ExamQuestion(kategori_id, tarih_id, kategori_title, tarih_date, tarih_month, tarih_year, count));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } catch (Throwable error) {
            cursor.close();
            throw error;
        }
        cursor.close();
        return examquestions;
    }

    /**
     * Returns the questions of one date id within one category; kid is the category id and tid the
     * date id.
     */
    public ArrayList<Question> getQuestionsByDateAndCategory(int kid, int tid) {
        ArrayList<Question> questions = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT Soru.id,Soru.kategori_id,Soru.tarih_id,Soru.question,Soru.position,Soru.answers,Soru.image,Tarih.date,Tarih.month,Tarih.year,Kategori.title FROM Soru INNER JOIN Kategori on Kategori.id = Soru.kategori_id INNER JOIN Tarih ON Tarih.id = Soru.tarih_id WHERE Soru.tarih_id =");
        // tid and kid are ints, so only digits and a possible minus sign enter the SQL; kid=2 and
        // tid=5 produce "WHERE Soru.tarih_id =5 AND Soru.kategori_id = 2 ORDER BY Soru.position
        // ASC".
        sb.append(tid);
        sb.append(" AND Soru.kategori_id = ");
        sb.append(kid);
        // Ascending position puts the list in question order within that date and category.
        sb.append(" ORDER BY Soru.position ASC");
        SQLiteDatabase db = this.database;
        Cursor cursor = db.rawQuery(sb.toString(), null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("Soru.id"));
                    String question_title = cursor.getString(cursor.getColumnIndex("Soru.question"));
                    int question_position = cursor.getInt(cursor.getColumnIndex("Soru.position"));
                    String question_answers = cursor.getString(cursor.getColumnIndex("Soru.answers"));
                    String question_image = cursor.getString(cursor.getColumnIndex("Soru.image"));
                    int question_kategori_id = cursor.getInt(cursor.getColumnIndex("Soru.kategori_id"));
                    int question_tarih_id = cursor.getInt(cursor.getColumnIndex("Soru.tarih_id"));
                    String kategori_title = cursor.getString(cursor.getColumnIndex("Kategori.title"));
                    String question_tarih_date = cursor.getString(cursor.getColumnIndex("Tarih.date"));
                    String question_tarih_month = cursor.getString(cursor.getColumnIndex("Tarih.month"));
                    String question_tarih_year = cursor.getString(cursor.getColumnIndex("Tarih.year"));
                    // Question's constructor takes id, category id, date id, question text,
                    // position, answers, image, date, month, year and category title. That order
                    // differs from the read order above, so a new column must be placed by
                    // constructor position.
                    questions.add(new Question(id, question_kategori_id, question_tarih_id, question_title, question_position, question_answers, question_image, question_tarih_date, question_tarih_month, question_tarih_year, kategori_title));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } catch (Throwable error) {
            cursor.close();
            throw error;
        }
        cursor.close();
        return questions;
    }

    /**
     * Returns every question of one date id across all categories.
     */
    public ArrayList<Question> getQuestionsByDate(int tid) {
        ArrayList<Question> questions = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT Soru.id,Soru.kategori_id,Soru.tarih_id,Soru.question,Soru.position,Soru.answers,Soru.image,Tarih.date,Tarih.month,Tarih.year,Kategori.title FROM Soru INNER JOIN Kategori on Kategori.id = Soru.kategori_id INNER JOIN Tarih ON Tarih.id = Soru.tarih_id WHERE Soru.tarih_id = ");
        sb.append(tid);
        // Sorting by category first and by position second groups the date's questions category by
        // category, each in its own position order.
        sb.append(" ORDER BY Soru.kategori_id,Soru.position ASC");
        SQLiteDatabase db = this.database;
        Cursor cursor = db.rawQuery(sb.toString(), null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("Soru.id"));
                    String question_title = cursor.getString(cursor.getColumnIndex("Soru.question"));
                    int question_position = cursor.getInt(cursor.getColumnIndex("Soru.position"));
                    String question_answers = cursor.getString(cursor.getColumnIndex("Soru.answers"));
                    String question_image = cursor.getString(cursor.getColumnIndex("Soru.image"));
                    int question_kategori_id = cursor.getInt(cursor.getColumnIndex("Soru.kategori_id"));
                    int question_tarih_id = cursor.getInt(cursor.getColumnIndex("Soru.tarih_id"));
                    String kategori_title = cursor.getString(cursor.getColumnIndex("Kategori.title"));
                    String question_tarih_date = cursor.getString(cursor.getColumnIndex("Tarih.date"));
                    String question_tarih_month = cursor.getString(cursor.getColumnIndex("Tarih.month"));
                    String question_tarih_year = cursor.getString(cursor.getColumnIndex("Tarih.year"));
                    questions.add(new Question(id, question_kategori_id, question_tarih_id, question_title, question_position, question_answers, question_image, question_tarih_date, question_tarih_month, question_tarih_year, kategori_title));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } catch (Throwable error) {
            cursor.close();
            throw error;
        }
        cursor.close();
        return questions;
    }

    public ArrayList<Question> getQuestionsByExam(int did) {
        ArrayList<Question> questions = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        // DenemeMap links an exam id to question ids, so each mapping row for did yields one
        // Question; a question mapped twice to the same exam appears twice.
        sb.append("SELECT Soru.id,Soru.kategori_id,Soru.tarih_id,Soru.question,Soru.position,Soru.answers,Soru.image,Tarih.date,Tarih.month,Tarih.year,Kategori.title FROM Soru INNER JOIN DenemeMap on DenemeMap.soruId = Soru.id INNER JOIN Tarih ON Tarih.id = Soru.tarih_id INNER JOIN Kategori on Kategori.id = Soru.kategori_id  WHERE DenemeMap.denemeId =");
        // No ORDER BY follows, so the list keeps whatever row order SQLite produces for this join.
        sb.append(did);
        SQLiteDatabase db = this.database;
        Cursor cursor = db.rawQuery(sb.toString(), null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("Soru.id"));
                    String question_title = cursor.getString(cursor.getColumnIndex("Soru.question"));
                    int question_position = cursor.getInt(cursor.getColumnIndex("Soru.position"));
                    String question_answers = cursor.getString(cursor.getColumnIndex("Soru.answers"));
                    String question_image = cursor.getString(cursor.getColumnIndex("Soru.image"));
                    int question_kategori_id = cursor.getInt(cursor.getColumnIndex("Soru.kategori_id"));
                    int question_tarih_id = cursor.getInt(cursor.getColumnIndex("Soru.tarih_id"));
                    String kategori_title = cursor.getString(cursor.getColumnIndex("Kategori.title"));
                    String question_tarih_date = cursor.getString(cursor.getColumnIndex("Tarih.date"));
                    String question_tarih_month = cursor.getString(cursor.getColumnIndex("Tarih.month"));
                    String question_tarih_year = cursor.getString(cursor.getColumnIndex("Tarih.year"));
                    questions.add(new Question(id, question_kategori_id, question_tarih_id, question_title, question_position, question_answers, question_image, question_tarih_date, question_tarih_month, question_tarih_year, kategori_title));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } catch (Throwable error) {
            cursor.close();
            throw error;
        }
        cursor.close();
        return questions;
    }

    public ArrayList<Question> getRandomQuestions() {
        ArrayList<Question> questions = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        // ORDER BY RANDOM() LIMIT 20 draws a fresh random selection of at most 20 joined rows on
        // each call. When the join yields only 12 rows, all 12 come back in shuffled order.
        sb.append("SELECT DISTINCT Soru.id,Soru.kategori_id,Soru.tarih_id,Soru.question,Soru.position,Soru.answers,Soru.image,Tarih.date,Tarih.month,Tarih.year,Kategori.title FROM Soru INNER JOIN Kategori on Kategori.id = Soru.kategori_id INNER JOIN Tarih ON Tarih.id = Soru.tarih_id ORDER BY RANDOM() LIMIT 20");
        SQLiteDatabase db = this.database;
        Cursor cursor = db.rawQuery(sb.toString(), null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("Soru.id"));
                    String question_title = cursor.getString(cursor.getColumnIndex("Soru.question"));
                    int question_position = cursor.getInt(cursor.getColumnIndex("Soru.position"));
                    String question_answers = cursor.getString(cursor.getColumnIndex("Soru.answers"));
                    String question_image = cursor.getString(cursor.getColumnIndex("Soru.image"));
                    int question_kategori_id = cursor.getInt(cursor.getColumnIndex("Soru.kategori_id"));
                    int question_tarih_id = cursor.getInt(cursor.getColumnIndex("Soru.tarih_id"));
                    String kategori_title = cursor.getString(cursor.getColumnIndex("Kategori.title"));
                    String question_tarih_date = cursor.getString(cursor.getColumnIndex("Tarih.date"));
                    String question_tarih_month = cursor.getString(cursor.getColumnIndex("Tarih.month"));
                    String question_tarih_year = cursor.getString(cursor.getColumnIndex("Tarih.year"));
                    questions.add(new Question(id, question_kategori_id, question_tarih_id, question_title, question_position, question_answers, question_image, question_tarih_date, question_tarih_month, question_tarih_year, kategori_title));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } catch (Throwable error) {
            cursor.close();
            throw error;
        }
        // Closed on the normal and caught-Exception paths alike, matching the other query methods.
        cursor.close();
        return questions;
    }
}
