package br.com.elnoza.web.aq.application.log.impl.layout;

import org.apache.log4j.Layout;

/**
 * The superclass of all BradescoLayout.
 */
public abstract class BradescoAbstractLayout extends Layout {

}
