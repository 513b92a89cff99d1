/*
 * Runs DownloadTask downloads on its own thread and keeps each task in one of three places: the
 * TaskQueue, the downloading list or the paused list. addTask and continueTask put tasks on the
 * queue. run takes them off through TaskQueue.poll, which hands one out only while fewer than
 * three are downloading, and then executes it. Task callbacks and deleteTask remove finished,
 * failed or deleted tasks from the downloading list, which frees a slot. State changes reach the
 * app as broadcasts with action com.example.downloader.receiver, a type extra and the url.
 */
package com.belvozo.igranthgurbanishare.downloader.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class DownloadControl extends Thread
{
	private static final String TAG = DownloadControl.class.getSimpleName();
	/**
	 * Limit on queued, downloading and paused tasks together. For example, 40 queued, 3
	 * downloading and 57 paused make 100, so addTask(String) refuses the next url.
	 */
	private static final int MAX_TASK_COUNT = 100;
	/**
	 * Bound on the downloading list that TaskQueue.poll checks before handing out a task.
	 */
	private static final int MAX_DOWNLOAD_THREAD_COUNT = 3;
	private Context mContext;
	/**
	 * Both lists are wrapped with Collections.synchronizedList, which locks each single call;
	 * DownloadService also reads them directly in onTaskRemoved.
	 */
	public List<DownloadTask> mDownloadingTasks;
	public List<DownloadTask> mPausedTasks;
	/**
	 * volatile because run and TaskQueue.poll read it on the control thread, while close and
	 * addTask write it from the caller's thread.
	 */
	private volatile boolean isRunning = false;
	private TaskQueue mTaskQueue;
	
	public DownloadControl(Context context)
	{
		mContext = context;
		mTaskQueue = new TaskQueue();
		mDownloadingTasks = Collections.synchronizedList(new ArrayList<DownloadTask>());
		mPausedTasks = Collections.synchronizedList(new ArrayList<DownloadTask>());
		try
		{
			StorageUtils.mkdir();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
	}

	public void startManage()
	{
		isRunning = true;
		start();
	}
	
	/**
	 * Clearing isRunning makes poll return null once its current wait ends, and interrupt cuts
	 * that wait short. Before that, queued and downloading tasks are moved to the paused list.
	 */
	public void close() throws MalformedURLException
	{
		isRunning = false;
		pauseAllTask();
		interrupt();
	}
	public boolean isRunning()
	{
		return isRunning;
	}
	
	@Override	
	public void run()
	{
		super.run();
		while(isRunning)//就算任務隊列為空，也不移除，直到app被移除
		{
			// poll blocks, checking every second, until fewer than three tasks are downloading and
			// one is queued. It returns null only once the control has been closed.
			DownloadTask task = mTaskQueue.poll();
			if (task == null)
				break;
			mDownloadingTasks.add(task);
			task.execute();
		}
	}
	
	/**
	 * Builds a task that saves into StorageUtils.FILE_ROOT. Its listener sends progress as a type
	 * 0 broadcast with the percent as a string, passes a finish to completeTask with type 1 and
	 * passes an error to errorTask.
	 */
	private DownloadTask newDownloadTask(String url) throws MalformedURLException
	{
		DownloadTask.DownloadTaskListener taskListener = new DownloadTask.DownloadTaskListener()
		{
			@Override
			public void updateProgress(DownloadTask task)
			{
				Intent intent = new Intent("com.example.downloader.receiver");
				intent.putExtra("type", 0);
				intent.putExtra("process_progress", String.valueOf(task.getDownloadPercent()));
				intent.putExtra("url", task.getUrl());
				mContext.sendBroadcast(intent);
			}
			@Override
			public void finishDownload(DownloadTask task)
			{
				completeTask(task, 1);
			}

			@Override
			public void errorDownload(DownloadTask task, Throwable error)
			{
				errorTask(task, error);
			}
		};
		return new DownloadTask(mContext, url, StorageUtils.FILE_ROOT, taskListener);
	}
	
	/**
	 * Refuses the url with a toast when storage is absent or not writable, or when the total task
	 * count has reached MAX_TASK_COUNT. A MalformedURLException from building the task is only
	 * logged.
	 */
	public void addTask(String url)
	{
		if(!StorageUtils.isSDCardPresent())
		{
			Toast.makeText(mContext, "Sdcard is present", Toast.LENGTH_LONG).show();
			return;
		}
		if(!StorageUtils.isSdCardWrittenable())
		{
			Toast.makeText(mContext, "Sdcard is writtenable", Toast.LENGTH_LONG).show();
			return;
		}
		if(getTotalTaskCount() >= MAX_TASK_COUNT)
		{
			Toast.makeText(mContext, "No Memory!!", Toast.LENGTH_LONG).show();
			return;
		}
		else
		{
			try
			{
				DownloadTask task = newDownloadTask(url);
				addTask(task);
			}
			catch (MalformedURLException e)
			{
				Log.e(TAG, e.getMessage(), e);
			}
		}
	}
	

	/**
	 * Announces the task as waiting with a type 5 broadcast before queuing it. It starts the
	 * control thread if that thread is not alive, so a first addTask works without startManage.
	 */
	private void addTask(DownloadTask task)
	{
		waitTask(task);
		mTaskQueue.offer(task);
		if(!isAlive())
		{
			isRunning = true;
			start();
		}
	}
	
	private void broadcastAddTask(String url)
	{
		broadcastAddTask(url, false);
	}
	
	private void broadcastAddTask(String url, boolean isPaused)
	{
		Intent intent = new Intent("com.example.downloader.receiver");
		intent.putExtra("type", 0);
		intent.putExtra("url", url);
		intent.putExtra("is_paused", isPaused);
		Log.e("download control", "sending broadcast");
		mContext.sendBroadcast(intent);
		
	}
	
	public void reBroadcastAddAllTask()
	{
		for (int i = 0; i < mDownloadingTasks.size(); i++)
		{
			DownloadTask task = mDownloadingTasks.get(i);
			// Downloading tasks send their interrupt flag as is_paused. Queued tasks are sent
			// with false and paused tasks with true.
			broadcastAddTask(task.getUrl(), task.isInterrupt());
		}
		
		for (int i = 0; i < mTaskQueue.size(); i++)
			broadcastAddTask(mTaskQueue.get(i).getUrl());
		
		for (int i = 0; i < mPausedTasks.size(); i++)
			broadcastAddTask(mPausedTasks.get(i).getUrl(), true);
	}
	
	public void pauseTask(String url) throws MalformedURLException
	{
		for (int i = 0; i < mDownloadingTasks.size(); i++)
		{
			DownloadTask task = mDownloadingTasks.get(i);
			if(task != null && task.getUrl().equals(url))
			{
				pauseTask(task);
				break;
			}
		}
	}
	
	/**
	 * Pauses the running task, then puts a fresh DownloadTask for the same url in the paused list,
	 * so a later continue starts from a new task object.
	 */
	private void pauseTask(DownloadTask task) throws MalformedURLException
	{
		if(task != null)
		{
			task.pause();
			String url = task.getUrl();
			try
			{
				mDownloadingTasks.remove(task);
				task = newDownloadTask(url);
				mPausedTasks.add(task);
			}
			catch (MalformedURLException e)
			{
				Log.e(TAG, e.getMessage(), e);
			}
			
		}
	}
	
	/**
	 * Queued tasks move to the paused list as they are, without being rebuilt; downloading ones go
	 * through pauseTask(DownloadTask) and are replaced by new tasks.
	 */
	public synchronized void pauseAllTask() throws MalformedURLException
	{
		while (mTaskQueue.size() > 0)
		{
			DownloadTask task = mTaskQueue.get(0);
			mTaskQueue.remove(task);
			mPausedTasks.add(task);
		}
		// pauseTask removes the task from the list, so walk it backwards
		for (int i = mDownloadingTasks.size() - 1; i >= 0; i--)
		{
			DownloadTask task = mDownloadingTasks.get(i);
			if(task != null)
				pauseTask(task);
		}
	}
	
	/**
	 * Searches the downloading list, then the queue, then the paused list, and deletes the first
	 * task with this url found in each.
	 */
	public void deleteTask(String url)
	{
		new RunningDao(mContext);
		for (int i = 0; i < mDownloadingTasks.size(); i++)
		{
			DownloadTask task = mDownloadingTasks.get(i);
			if(task != null && task.getUrl().equals(url))
			{
				task.delete();
				completeTask(task, 3);
				break;
			}
		}
		for (int i = 0; i < mTaskQueue.size(); i++)
		{
			DownloadTask task = mTaskQueue.get(i);
			if(task != null && task.getUrl().equals(url))
			{
				mTaskQueue.remove(task);
				task.delete();
				completeTask(task, 3);
				break;
			}
		}
		
		for (int i = 0; i < mPausedTasks.size(); i++)
		{
			DownloadTask task = mPausedTasks.get(i);
			if(task != null && task.getUrl().equals(url))
			{
				mPausedTasks.remove(task);
				task.delete();
				completeTask(task, 3);
				break;
			}
		}
	}
	
	private void waitTask(DownloadTask task)
	{
		Intent intent = new Intent("com.example.downloader.receiver");
		intent.putExtra("type", 5);
		intent.putExtra("url", task.getUrl());
		mContext.sendBroadcast(intent);
	}
	
	/**
	 * Does nothing unless the task is still in the downloading list, so a second finish or delete
	 * for the same task sends no second broadcast. The removal frees a slot for TaskQueue.poll.
	 */
	private void completeTask(DownloadTask task, int type)
	{
		if(mDownloadingTasks.contains(task))
		{
			mDownloadingTasks.remove(task);
			Intent intent = new Intent("com.example.downloader.receiver");
			intent.putExtra("type", type);
			intent.putExtra("url", task.getUrl());
			mContext.sendBroadcast(intent);
		}
	}
	
	/**
	 * Sends a type 6 broadcast, adding error_info only when an error object is given; it uses the
	 * same guard as completeTask.
	 */
	private void errorTask(DownloadTask task, Throwable error)
	{
		if(mDownloadingTasks.contains(task))
		{
			mDownloadingTasks.remove(task);
			Intent intent = new Intent("com.example.downloader.receiver");
			intent.putExtra("type", 6);
			if(error != null)
			{
				intent.putExtra("error_info", error.getMessage());
			}
			intent.putExtra("url", task.getUrl());
			mContext.sendBroadcast(intent);
		}
	}
	
	/**
	 * With no paused tasks at all, the url goes through addTask(String) and its checks as a new
	 * download; otherwise only a paused task with this url is resumed.
	 */
	public void continueTask(String url) throws MalformedURLException
	{
		if(mPausedTasks.size() == 0)
		{
			addTask(url);
			return;
		}
		
		int size = mPausedTasks.size();
		for (int i = 0; i < size; i++)
		{
			DownloadTask task = mPausedTasks.get(i);
			if(task != null && task.getUrl().equals(url))
			{
				continueTask(task);
				break;
			}
		}
	}
	
	/**
	 * Queues a new task for the url in place of the paused one; unlike addTask(DownloadTask), it
	 * sends no waiting broadcast and does not start the thread.
	 */
	private void continueTask(DownloadTask task) throws MalformedURLException
	{
		if(task != null)
		{
			
			DownloadTask task2 = newDownloadTask(task.getUrl());
			mPausedTasks.remove(task);
			mTaskQueue.offer(task2);
		}
	}
	
	/**
	 * 获取当前下载任务总数
	 */
	private int getTotalTaskCount()
	{
		return mTaskQueue.size() + mDownloadingTasks.size() + mPausedTasks.size();
	}

	/**
	 * Wraps a LinkedList so that every access locks the TaskQueue instance; poll waits on that
	 * same lock.
	 */
	class TaskQueue
	{
		private Queue<DownloadTask> taskQueue;
		public TaskQueue()
		{
			taskQueue = new LinkedList<DownloadTask>();
		}
		
		public synchronized void offer(DownloadTask task)
		{
			taskQueue.offer(task);
		}

		/**
		 * wait(1000) releases the lock, so offer can add a task while poll waits. The
		 * downloading-list size is checked again each second because completions never notify this
		 * queue. For example, with three downloading and two queued, poll keeps waiting until a
		 * callback removes one of the three.
		 */
		public synchronized DownloadTask poll()
		{
			while (isRunning)
			{
				if (mDownloadingTasks.size() < MAX_DOWNLOAD_THREAD_COUNT)
				{
					DownloadTask task = taskQueue.poll();
					if(task != null)
						return task;
				}
				try
				{
					wait(1000);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
			return null;
		}
		
		/**
		 * Returns null for an index at or past the end instead of throwing; the cast holds because
		 * the constructor always builds a LinkedList.
		 */
		public synchronized DownloadTask get(int location)
		{
			if(location >= size())
				return null;
			return ((LinkedList<DownloadTask>)taskQueue).get(location);
		}
		
		public synchronized int size()
		{
			return taskQueue.size();
		}
		
		public synchronized boolean remove(int location)
		{
			return taskQueue.remove(get(location));
		}
		
		public synchronized boolean remove(DownloadTask task)
		{
			return taskQueue.remove(task);
		}
	}
}
