/*
 * Downloads one audio file over HTTP in the background, resuming from a partial temporary file,
 * then renames it to an .mp3 and writes ID3 tags into it. The constructor records the download in
 * the database, and onPreExecute, download and onPostExecute each send an intent to the
 * notification service. download checks the response size, any existing files and free storage,
 * then copy streams the bytes into a RandomAccessFile whose write override publishes progress.
 * onProgressUpdate turns those counts into a percentage for the listener. pause and delete only
 * raise mInterrupt, which the copy loop checks between buffers.
 */
package com.belvozo.igranthgurbanishare.downloader.service;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.Down_Notification_service;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.error.DownloadException;
import com.belvozo.igranthgurbanishare.downloader.http.AndroidHttpClient;
import com.belvozo.igranthgurbanishare.downloader.model.Downloader;
import com.belvozo.igranthgurbanishare.downloader.utils.NetworkUtils;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.cmc.music.common.ID3WriteException;
import org.cmc.music.metadata.ImageData;
import org.cmc.music.metadata.MusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;
import org.cmc.music.myid3.MyID3;

public class DownloadTask extends AsyncTask<Void, Integer, Long> {
    private static final String TAG = DownloadTask.class.getSimpleName();
    private static final int BUFFER_SIZE = 1024 * 8;
    private static final String TEMP_SUFFIX = ".download";

    private String mUrl;
    private long mStartTime;
    public File mFile;
    public File mTempFile;
    private AndroidHttpClient mHttpClient;
    private DownloadDao mDao;
    private DownloadTaskListener mListener;

    /**
     * Bytes already in the temp file before this run; copy seeks here, and the progress and size
     * figures add it to the count of new bytes.
     */
    private long mPreviousFileSize;
    /**
     * Content length from the first response; the percentage in onProgressUpdate divides by it.
     */
    private long mTotalSize;
    private long mDownloadPercent;
    private long mDownloadedSize;
    private long mDownloadSpeed;
    /**
     * Set only by onCancelled; read by the copy loop and by onPostExecute, which treats an
     * interrupted run as failed.
     */
    private boolean mInterrupt = false;
    /**
     * Holds the exception caught in doInBackground so onPostExecute can pass it to errorDownload.
     */
    private Throwable mError = null;

    private Context mContext;
    private NotificationCompat.Builder mBuilder;
    RunningDao dao;
    String filename;
    /**
     * Cover image fetched after the download finishes; when it is null, WriteTags adds no picture.
     */
    Bitmap icon;
    int i=0;
    public interface DownloadTaskListener {
        void updateProgress(DownloadTask downloadTask);
        void finishDownload(DownloadTask downloadTask);
        void errorDownload(DownloadTask downloadTask, Throwable error);
    }

    /**
     * Looks up the display name stored for the url and derives both the final .mp3 path and the
     * temp path from it, so the name must already be recorded in RunningDao. A Downloader row with
     * url, name and saved path is saved on every construction.
     */
    public DownloadTask(Context context, String url, String savedPath, DownloadTaskListener listener) throws MalformedURLException {
        mContext = context;
        mUrl = url;
        mListener = listener;
        dao=new RunningDao(context);
        filename=dao.getNameByUrl(url);
        Log.e("download task","name is= "+filename);
        // Validates the url, throws MalformedURLException if invalid
        new URL(url);
        mFile = new File(savedPath, filename+".mp3");
        mTempFile = new File(savedPath, filename + TEMP_SUFFIX);
        mDao = new DownloadDao(context);

        Downloader downloader = new Downloader();
        downloader.setUrl(url);
        downloader.setName(filename);
        downloader.setSavedPath(savedPath);
        mDao.save(downloader);
    }

    public boolean isInterrupt() {
        return mInterrupt;
    }

    @Override
    protected void onPreExecute() {
        // Start time for the elapsed-time and speed figures in onProgressUpdate.
        mStartTime = System.currentTimeMillis();
        dao=new RunningDao(mContext);
        Intent intent = new Intent(mContext, Down_Notification_service.class);
        intent.putExtra("content", "Downloading ");
        intent.putExtra("Id", dao.getId(mUrl));
        intent.putExtra("text", dao.getNameByUrl(mUrl));
        intent.putExtra("isgoing", true);

        // From Android O on, the service must be started as a foreground service; older releases
        // use a plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }


    }

    int getid(String url) throws MalformedURLException {
        return  dao.getId(url);
    }
    String getName(String url1) throws MalformedURLException {
        String name;
        URL url=new URL(url1);
        name= new File(url.getFile()).getName();
        return name;
    }
    @Override
    protected Long doInBackground(Void... unused) {
        // Stays -1 if download throws, which onPostExecute reads as failure.
        long localLength = -1;
        try {
            localLength = download();
            // Runs only after a successful download, so the icon is ready before WriteTags uses it
            // on the main thread.
            icon=getBitmapFromURL(Constant.DOWN_IMAGE_NAME);
        } catch (NetworkErrorException e) {
            mError = e;
        } catch (DownloadException e) {
            mError = e;
        } catch (IOException e) {
            mError = e;
        }
        return localLength;
    }

    @Override
    protected void onPostExecute(Long downloadedSize) {
        // Success needs a returned size, no interrupt and no stored error; anything else sets
        // status 3 for the url and calls errorDownload.
        if (downloadedSize != -1 && !mInterrupt && mError == null) {
            // The rename happens first so that the tags are written to the final .mp3 path.
            mTempFile.renameTo(mFile);
            mDao.updateStatusByUrl(mUrl, 2);

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            int hour= new Time(System.currentTimeMillis()).getHours();
            int minutes= new Time(System.currentTimeMillis()).getMinutes();
            int sec= new Time(System.currentTimeMillis()).getSeconds();

            String shour= String.valueOf(hour);
            String sminutes= String.valueOf(minutes);
            String ssec= String.valueOf(sec);
            // Pads each part to two digits, so 9:5:7 becomes 09:05:07.
            if (hour<10)
                shour="0"+hour;
            else shour= String.valueOf(hour);
            if (minutes<10)
                sminutes="0"+minutes;
            if (sec<10)
                ssec="0"+sec;

            WriteTags(mFile.getAbsolutePath(),filename,mFile.getName(),""+sdf.format(c.getTime()),shour+":"+sminutes+":"+ssec);

            if (mListener != null) {
                mListener.finishDownload(DownloadTask.this);
            }
            Intent intent = new Intent(mContext, Down_Notification_service.class);
            intent.putExtra("content", "Downloaded ");
            intent.putExtra("Id", dao.getId(mUrl));
            intent.putExtra("text", dao.getNameByUrl(mUrl));
            intent.putExtra("isgoing", false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(intent);
            } else {
                mContext.startService(intent);
            }
        } else {
            mDao.updateStatusByUrl(mUrl, 3);
            if (mListener != null) {
                mListener.errorDownload(DownloadTask.this, mError);
            }

        }
    }

    /**
     * Tells the notification service the task is paused, then raises the interrupt flag. The
     * AsyncTask is not cancelled: the copy loop stops at its next check, and onPostExecute then
     * takes the failure branch.
     */
    public void pause() throws MalformedURLException {
        Intent intent = new Intent(mContext, Down_Notification_service.class);
        intent.putExtra("content", "Paused ");
        intent.putExtra("Id", dao.getId(mUrl));
        intent.putExtra("text", dao.getNameByUrl(mUrl));
        intent.putExtra("isgoing", false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }
        onCancelled();
    }

    /**
     * Raises the interrupt flag, then removes this url's record through DownloadDao.
     */
    public void delete() {
        onCancelled();
        mDao.deleteByUrl(mUrl);
    }

    /**
     * pause and delete call this directly, as the framework does; its only added effect is setting
     * the interrupt flag.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        mInterrupt = true;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // Two values come only from download's first publishProgress(0, total). One value comes
        // from each buffered write and is the running count of new bytes.
        if (progress.length > 1) {
            mTotalSize = progress[1];
            mDao.updateStatusByUrl(mUrl, 1);
            mDao.updateTotalSizeByUrl(mUrl, mTotalSize);
        } else {
            mDownloadedSize = progress[0];
            long downloadTime = System.currentTimeMillis() - mStartTime;
            long downloadedSize = mDownloadedSize + mPreviousFileSize;
            // Speed is new bytes per elapsed millisecond, leaving out bytes from earlier runs.
            mDownloadSpeed = mDownloadedSize / downloadTime;
            // Resumed bytes are counted here: with 1000 earlier, 500 new and a total of 3000,
            // 1500*100/3000 gives 50.
            long downloadPercent = (downloadedSize * 100 / mTotalSize);
            // The listener is called only when the whole-number percentage changes, not on every 8
            // KB write.
            if (mDownloadPercent != downloadPercent) {
                mDownloadPercent = downloadPercent;
                if (mListener != null) {
                    mListener.updateProgress(DownloadTask.this);
                }
            }
        }
    }

    private long download() throws NetworkErrorException, IOException,
            DownloadException {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            throw new NetworkErrorException();
        }

        mHttpClient = AndroidHttpClient.newInstance(TAG);
        HttpGet request = new HttpGet(mUrl);

        HttpResponse response = mHttpClient.execute(request);
        // The length of the first, un-ranged response is taken as the full file size.
        mTotalSize = response.getEntity().getContentLength();

        // A response under 1024 bytes, including an unknown length of -1, aborts with code 101.
        if (mTotalSize < 1024) {
            mHttpClient.close();
            throw new DownloadException("101");
        }

        // An existing .mp3 of exactly this size counts as done: status 2 is set and code 100 is
        // thrown, so onPostExecute still takes its failure branch.
        if (mFile.exists() && mFile.length() == mTotalSize) {
            mDao.updateStatusByUrl(mUrl, 2);
            mHttpClient.close();
            throw new DownloadException("100");
        } else if (mTempFile.exists() && mTempFile.length() > 0) {
            // Resumes one byte before the end of the temp file, so that byte is fetched again. For
            // example, a 5000-byte temp file requests bytes=4999- and copy seeks to 4999.
            mPreviousFileSize = mTempFile.length() - 1;
            request.addHeader("Range", "bytes=" + mPreviousFileSize + "-");
            // The first client is closed and a new one sends the ranged request.
            mHttpClient.close();
            mHttpClient = AndroidHttpClient.newInstance(TAG);
            response = mHttpClient.execute(request);
        }

        long availableStorage = StorageUtils.getAvailableStorage();
        // Code 102 when the bytes still missing exceed the free storage.
        if ((mTotalSize - mTempFile.length()) > availableStorage) {
            throw new DownloadException("102");
        }

        Intent intent = new Intent(mContext, Down_Notification_service.class);
        intent.putExtra("content", "Downloading ");
        intent.putExtra("Id", dao.getId(mUrl));
        intent.putExtra("text", dao.getNameByUrl(mUrl));
        intent.putExtra("isgoing", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }
        RandomAccessFile localFile =
                new ProgressReportingRandomAccessFile(mTempFile, "rw");
        // This two-value call sets the total size and status 1 on the main thread before any byte
        // progress arrives.
        publishProgress(0, (int) mTotalSize);
        int downloadedSize = copy(response.getEntity().getContent(), localFile);

        // Ensure that downloaded size should be equal to file size
        if (mPreviousFileSize + downloadedSize != mTotalSize
                && mTotalSize != 0 && !mInterrupt) {
            throw new DownloadException("103");
        }
        return downloadedSize;
    }

    /**
     * Returns -1 without reading when either stream is null, and otherwise the number of bytes
     * written in this run.
     */
    private int copy(InputStream input, RandomAccessFile out)
            throws IOException {
        if (input == null || out == null) {
            return -1;
        }

        byte[] buffer = new byte[BUFFER_SIZE];

        BufferedInputStream bis = new BufferedInputStream(input, BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            // Writing starts at the resume offset and overwrites the last byte already kept in the
            // temp file.
            out.seek(mPreviousFileSize);
            // The interrupt flag is checked once per 8 KB buffer, so a pause takes effect at the
            // next read.
            while (!mInterrupt && (n = input.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
        } finally {
            // The client, file and streams are closed even when a read or write throws, and the
            // client field is cleared.
            mHttpClient.close();
            mHttpClient = null;
            out.close();
            input.close();
            bis.close();
        }

        return count;
    }

    /**
     * Publishes the running byte count after every write, which feeds the one-value branch of
     * onProgressUpdate.
     */
    private final class ProgressReportingRandomAccessFile
            extends RandomAccessFile {
        private int progress = 0;

        public ProgressReportingRandomAccessFile(File file, String mode)
                throws FileNotFoundException {
            super(file, mode);
        }

        @Override
        public void write(byte[] buffer, int offset, int count)
                throws IOException {
            super.write(buffer, offset, count);
            progress += count;
            publishProgress(progress);
        }
    }

    public String getUrl() {
        return mUrl;
    }

    public long getDownloadPercent() {
        return mDownloadPercent;
    }

    public long getDownloadSpeed() {
        return mDownloadSpeed;
    }

    /**
     * Bytes in the temp file so far: the earlier runs plus this one.
     */
    public long getDownloadSize() {
        return mDownloadedSize + mPreviousFileSize;
    }

    /**
     * Reads the file's existing ID3 metadata and writes new tags only if that read returns a set.
     * The tags are title, genre, artist, year, album, a comment built from temp, date and time,
     * and the icon as a JPEG picture. Read and write errors are printed and swallowed, so a
     * tagging failure never changes the download result.
     */
    public void WriteTags(String completeFilePath,String title, String temp, String date, String time){
        File destFile=new File(completeFilePath);
        MusicMetadataSet src_set=null;
        try {
            src_set = new MyID3().read(destFile);
        }catch (IOException e){
            e.printStackTrace();
        }
        Log.e(TAG,"Writing Tags");
        if(src_set==null){
            Log.i("NULL","NULL");
            Log.e("Fragment_Recording","No metadata");
        }else{
            MusicMetadata meta=new MusicMetadata("igranth1");
            String name= title;
            Log.e(TAG,"File Name is== "+name);
            meta.setSongTitle(name);
            meta.setGenre(mContext.getResources().getString(R.string.app_name));
            meta.setArtist(mContext.getResources().getString(R.string.app_name));
            String y= ""+ Calendar.getInstance().get(Calendar.YEAR);
            meta.setYear(y);
            String cat=Constant.CAT_NAME;
            meta.setAlbum(cat +" ("+mContext.getResources().getString(R.string.app_name)+")");
            String com= mContext.getResources().getString(R.string.app_name)+ "(Android App)" +",\n" +
                    "Detail:\n" +
                    "Name:"+temp+",\n" +
                    "Category Name: "+Constant.CAT_NAME+"\n" +
                    "Download Date: "+date+",\n" +
                    "Download Time: "+time+"\n" +
                    "Downloading @iGranth Gurbani Share (Android App) \n" +
                    "(Read,  Listen and share) \n" +
                    "Listen Gurbani Radio and Recording ,\n" +
                    "Listen Shabad Kirtan and Download  ,\n" +
                    "Read Guru Granth Sahib Ji With Translation and much more .\n" +
                    " by using this app : iGranth Gurbani Share\n\n" +
                    "Download Play Store Link : https://play.google.com/store/apps/details?id=com.example.gurbaniapp";
            Log.e(TAG,"Comment== "+com);
            meta.setComment(com);
            if(icon == null){
                Log.e(TAG,"Icon is  null");
            }else{
                Log.e(TAG,"Icon is not null");
                ByteArrayOutputStream blob = new ByteArrayOutputStream();
                icon.compress(Bitmap.CompressFormat.JPEG, 100, blob);
                byte[] byteArray = blob.toByteArray();
                if(byteArray!=null){
                    Log.e(TAG,"byteArray is not null");
                    try {
                        ImageData f = new ImageData(byteArray, "", "", 1);
                        Log.e(TAG,"ImageData is not null");
                        meta.addPicture(f);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    Log.e(TAG,"File is null");
                }
            }
            try {
                new MyID3().update(destFile,src_set, meta);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ID3WriteException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    @SuppressWarnings("SameParameterValue")
    public static Bitmap getBitmapFromURL(String link) {
        try {
            URL url = new URL(link);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    return BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
