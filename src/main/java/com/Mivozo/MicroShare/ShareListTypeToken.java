/*
 * Subclassing TypeToken records List of Share as a runtime type for Gson deserialization.
 */
package com.Mivozo.MicroShare;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Share;

import java.util.List;

class ShareListTypeToken extends TypeToken<List<Share>>
{
	private final CommentImpl commentImpl;
	ShareListTypeToken(CommentImpl commentImpl2)
	{
		commentImpl = commentImpl2;
	}	
	
}
