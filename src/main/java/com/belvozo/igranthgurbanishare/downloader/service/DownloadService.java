/*
 * Hosts one DownloadControl and forwards commands to it by two routes: the IDownloadService stub
 * returned by onBind, and start intents whose action is com.example.downloader.receiver and which
 * carry a type extra. Both routes ignore null or empty urls. When a task of the app is removed,
 * the urls of paused and downloading tasks are written with status 0 through DownloadDao.
 */
package com.belvozo.igranthgurbanishare.downloader.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.punjabiradio.IDownloadService;

import java.net.MalformedURLException;

public class DownloadService extends Service
{
	private final IBinder mBinder = new LocalBinder();
	private DownloadControl mControl;

	DownloadDao dao;
	@Override
	public IBinder onBind(Intent intent)
	{
		Log.e("tagggggg", "herreeeeeee11111");
		// Each bind gets a new stub, but every stub drives the single mControl created in
		// onCreate.
		return new ServiceStub();
	}
	
	public class LocalBinder extends Binder 
	{
		DownloadService getService()
		{
			return DownloadService.this;
		}
	}
	
	
	/**
	 * Each method passes a non-empty url on to mControl; a MalformedURLException from pause or
	 * continue is only printed.
	 */
	private class ServiceStub extends IDownloadService.Stub
	{
		@Override
		public void addTask(String url) throws RemoteException
		{
			if(!TextUtils.isEmpty(url))
			{
				mControl.addTask(url);
				Log.e("Download service","task added");
			}
		}

		@Override
		public void pauseTask(String url) throws RemoteException
		{
			if(!TextUtils.isEmpty(url))
			{
				try
				{
					mControl.pauseTask(url);
				}
				catch (MalformedURLException e)
				{
					e.printStackTrace();
				}
			}
		}

		@Override
		public void deleteTask(String url) throws RemoteException
		{
			if(!TextUtils.isEmpty(url))
			{
				mControl.deleteTask(url);
			}
		}

		@Override
		public void continueTask(String url) throws RemoteException
		{
			if(!TextUtils.isEmpty(url))
			{
				try
				{
					mControl.continueTask(url);
				}
				catch (MalformedURLException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Created once per service instance, before any start command or bind can reach it.
		mControl = new DownloadControl(this);
		Log.e("Oncreate","Download control");
	}
	
	@Override
	public void onStart(Intent intent, int startId)
	{
		super.onStart(intent, startId);
	}
	
	/**
	 * Maps the type extra to control calls. 8 closes the control; 2 pauses, 3 deletes and 4
	 * continues the url. 7 starts the control thread, or, if it is already running, rebroadcasts
	 * every task. Any other type does nothing.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		super.onStart(intent, startId);
		Log.e("OnStartCommand","Onstarttt");
		// START_STICKY lets the system restart the service with a null intent, so both the intent
		// and its action are checked.
		if(null != intent && null != intent.getAction())
		{
			if (intent.getAction().equalsIgnoreCase("action:android.intent.action.CLOSE_SYSTEM_DIALOGS"))
			{
				Log.e("download service", "tagggggg");
			}
			
			if (intent.getAction().equals("com.example.downloader.receiver"))
			{
				Log.e("OnStartCommand","Onstarttt1111111");
				int state = intent.getIntExtra("type", -1);
				switch (state)
				{
				case 8:
					try
					{
						mControl.close();//关闭主控
					}
					catch (MalformedURLException e)
					{
						e.printStackTrace();
					}
					break;

				case 2:
					String url = intent.getStringExtra("url");
					if(!TextUtils.isEmpty(url))
					{
						try
						{
							mControl.pauseTask(url);
						}
						catch (MalformedURLException e)
						{
							e.printStackTrace();
						}
					}
					break;
				case 3:
					url = intent.getStringExtra("url");
					if(!TextUtils.isEmpty(url))
					{
						mControl.deleteTask(url);
					}
					break;
				case 4:
					url = intent.getStringExtra("url");
					if(!TextUtils.isEmpty(url))
					{
						try
						{
							mControl.continueTask(url);
						}
						catch (MalformedURLException e)
						{
							e.printStackTrace();
						}
					}
					break;
				case 7:
					if(!mControl.isRunning())
					{
						mControl.startManage();
					}
					else
					{
						mControl.reBroadcastAddAllTask();
					}
					break;
				}
			}
			
		}
		return START_STICKY;
	}
	
	/**
	 * The DAO is created on first use and kept in dao.
	 */
	@Override
	public void onTaskRemoved(Intent rootIntent)
	{
		super.onTaskRemoved(rootIntent);
		
		if (dao == null) {
			dao = new DownloadDao(DownloadService.this);
		}
		Log.e("Download service", "On task removed called");
		
		Toast.makeText(this,"task removed" , Toast.LENGTH_LONG).show();
		
					// In each list, every non-null task gets status 0 written.
					int size=mControl.mPausedTasks.size();
					for (int i = 0; i < size; i++)
					{
						DownloadTask task = mControl.mPausedTasks.get(i);
						if(task != null)
						{
							dao.updateStatusByUrl(task.getUrl(), 0);
						}
					}
					
					// Queued tasks are in neither list, so their stored status is left unchanged
					// here.
					size = mControl.mDownloadingTasks.size();
					for (int i = 0; i < size; i++)
					{
						DownloadTask task = mControl.mDownloadingTasks.get(i);
						if(task != null)
						{
							
							dao.updateStatusByUrl(task.getUrl(), 0);
						}
					}
	}
	
	/**
	 * Only logs; the control and its tasks are left as they are.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		Log.e("Download service", "ondestroy called");
		
		Toast.makeText(this,"task destroy" , Toast.LENGTH_LONG);
		
		
	}
}
