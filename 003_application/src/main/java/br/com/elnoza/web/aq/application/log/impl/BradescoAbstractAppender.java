/*
 * Empty abstract base over log4j AppenderSkeleton; subclasses implement append, close and
 * requiresLayout.
 */
package br.com.elnoza.web.aq.application.log.impl;

import org.apache.log4j.AppenderSkeleton;

public abstract class BradescoAbstractAppender extends AppenderSkeleton {

}
