/*
 * Orders download URL strings by a host priority that depends on the operator region, which is
 * read once at construction. compare subtracts the two priorities, so lower numbers sort first,
 * and unmatched URLs, at 10, sort last.
 */
package com.lorvatia.ifont.core.util;

import android.content.Context;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.util.Operator;
import com.lorvatia.ifont.util.OperatorUtil;

import java.util.Comparator;

/**
 * 
 * @Description url优选排序, lower priority values sort first.
 * 
 */
public class SourcePriorityComparator implements Comparator {

	private Context context;
	private boolean enabled;
	private Operator region;

	public SourcePriorityComparator(Context context) {
		this.context = context;
		this.region = OperatorUtil.getOperator(context);
		enabled  = IFontApplication.getInstance().isDonated();
	}

	/**
	 * Checks run in order and the first match wins, so a URL holding several markers takes the
	 * earliest branch's value. The China region ranks the hosts differently from other regions.
	 */
	private int getSourcePriority(Operator operator, String url) {
		int priority = 10;
		if (region == Operator.CHINA) {
			if(url.startsWith("http://bcs.pubbcsapp.com")){
				priority = 1;
			}else if (url.contains("sourceforge")) {
				priority = 2;
			} else if (url.contains("googlecode.com")) {
				priority = 4;
			} else if (url.startsWith("https://raw.github.com")) {
				priority = 5;
			} else if (url.startsWith("https://bitbucket.org")) {
				priority = 6;
			} else if(url.startsWith("https://gitcafe.com")) {
				priority = 7;
			}
		} else {
			if (url.startsWith("googlecode.com")) {
				priority = 2;
			}else if (url.contains("sourceforge")) {
				priority = 1;
			}
			else if (url.startsWith("https://raw.github.com")) {
				priority = 3;
			}  else if(url.startsWith("http://bcs.pubbcsapp.com")){
				priority = 5;
			} 
			else if (url.startsWith("https://bitbucket.org")) {
				priority = 6;
			}else if(url.startsWith("https://gitcafe.com")) {
				priority = 7;
			}
		}
		return priority;
	}

	@Override
	public int compare(Object p1, Object p2) {
		String preview1 = (String) p1;
		String preview2 = (String) p2;
		int p1Priority = getSourcePriority(region, preview1);
		int p2Priority = getSourcePriority(region, preview2);

		// Priorities lie between 1 and 10, so the subtraction cannot overflow; 1 against 2 gives
		// -1, putting the first URL ahead.
		int result = p1Priority - p2Priority;
		return result;
	}
}
