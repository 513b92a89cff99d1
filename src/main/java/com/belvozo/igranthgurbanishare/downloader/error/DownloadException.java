/*
 * Checked exception that carries only a detail message, passed on to Exception.
 */
package com.belvozo.igranthgurbanishare.downloader.error;

public class DownloadException extends Exception
{
	private static final long serialVersionUID = 1L;
	
	public DownloadException(String detailMessage)
	{
		super(detailMessage);
	}
}
