/*
 * Runs on its own thread for one task: it takes the URL from task.ac.j, passes the result of
 * cn.jpush.android.util.n.a through d.a, writes it to a file and reports status codes for the
 * task's message id via ServiceInterface.a. Failure paths report a code and return. Only the path
 * where task.ac.i is false and the full success path report this.code and then call k.access$3800
 * with owner and task.
 */
package cn.jpush.android.a;

import android.content.Context;

import cn.jpush.android.service.ServiceInterface;
import cn.jpush.android.util.y;

final class DownloadThread extends Thread
{
	  /**
	   * Filled once by the static block below; entry 0 prefixes the path stored in task.ac.n, and
	   * entry 1 follows the message id in the file name when task.f() is true.
	   */
	  private static final String[] strings;
	  final k task;
	  final int code;
	  final Context context;
	  final k owner;

	  DownloadThread(k owner, k task, Context context, int code)
	  {
	    this.owner = owner;
	    this.task = task;
	    this.context = context;
	    this.code = code;
	  }

	  @Override
	  public final void run()
	  {
	    String url = this.task.ac.j;
	    String messageId = this.task.c;
	    // A URL that o.a rejects reports 996 and ends the thread without calling back the owner.
	    if (!o.a(url)) {
	    	ServiceInterface.a(this.task.c, 996, this.context);
	      return;
	    }
	    if (!this.task.ac.i)
	    {
	    	ServiceInterface.a(messageId, this.code, this.context);
	      k.access$3800(this.owner, this.task, this.context);
	      return;
	    }
	    String content = null;
	    int downloaded = 0;
	    // up to four download attempts
	    for (int i = 0; i < 4; i++)
	    {
	      // Each try passes 5 and 5000L; if all four results fail the n.a check, downloaded stays
	      // 0.
	      content = cn.jpush.android.util.n.a(url, 5, 5000L);
	      if (!cn.jpush.android.util.n.a(content))
	      {
	        downloaded = 1;
	        break;
	      }
	    }
	    if (downloaded == 0)
	    {
	      ServiceInterface.a(messageId, 1014, this.context);
	      // The second report also carries cn.jpush.android.util.a.b of the context and URL.
	      ServiceInterface.a(messageId, 1021, cn.jpush.android.util.a.b(this.context, url), this.context);
	      y.b();
	      return;
	    }
	    String baseUrl = url.substring(0, 1 + url.lastIndexOf(""));

	    if (!d.a(this.task.ac.k, this.context, baseUrl, messageId, this.task.f()))
	    {
	      y.b();
	      ServiceInterface.a(messageId, 1014, this.context);
	      return;
	    }

	    String filePath;
	    // task.f() picks the directory helper, k.b or k.a, and whether strings[1] is appended.
	    if (this.task.f()) {
	      filePath = cn.jpush.android.util.k.b(this.context, messageId) + messageId + strings[1];
	    }
	    else
	    {
	      filePath = cn.jpush.android.util.k.a(this.context, messageId) + messageId;
	    }

	    if (!cn.jpush.android.util.m.a(filePath, content, this.context))
	    {
	      ServiceInterface.a(messageId, 1014, this.context);
	      return;
	    }

	    // ac.n is set before the report, so it already holds the path when k.access$3800 receives
	    // the task.
	    this.task.ac.n = (strings[0] + filePath);
	    ServiceInterface.a(messageId, this.code, this.context);

	    k.access$3800(this.owner, this.task, this.context);
	  }

	  static
	  {
	    String[] decoded = new String[2];
	    String[] encoded = { "", "" };
	    for (int index = 0; index < encoded.length; index++)
	    {
	      char[] chars = encoded[index].toCharArray();
	      int pos = 0;
	      // XOR each char with a five-value rolling key
	      do
	      {
	        int key;
	        switch (pos % 5)
	        {
	          case 0:
	            key = 27;
	            break;
	          case 1:
	            key = 77;
	            break;
	          case 2:
	            key = 109;
	            break;
	          case 3:
	            key = 104;
	            break;
	          default:
	            key = 78;
	            break;
	        }
	        chars[pos] = (char) (key ^ chars[pos]);
	        pos++;
	      } while (pos < chars.length);
	      decoded[index] = new String(chars).intern();
	    }
	    strings = decoded;
	  }
}
