package br.com.elnoza.web.aq.view.viewhandler;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.faces.application.ViewHandler;
import javax.faces.context.FacesContext;

import org.apache.myfaces.application.jsp.JspTilesViewHandlerImpl;

/**
 * <p>
 * Intercepta no momento de carregar o link de um aquivo para ampliar ou
 * alterar o seu conteúdo.
 *
 */
public class BradescoViewHandler extends JspTilesViewHandlerImpl {

    /**
     * Construtor padrão.
     *
     * @param handler
     *            viewHandler
     */
    public BradescoViewHandler(final ViewHandler handler) {
	super(handler);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.apache.myfaces.application.jsp.JspViewHandlerImpl#getResourceURL(
     * javax.faces.context.FacesContext, java.lang.String)
     */
    @Override
    public String getResourceURL(final FacesContext facesContext, final String path) {

	String completePath = null;

	try {
	    // When the static resource service is disabled, completePath stays null and the default
	    // URL below is used.
	    if (BradescoCommonServiceFactory.getLoadStaticResourcesService().isServiceEnabled()) {
		completePath = BradescoCommonServiceFactory.getLoadStaticResourcesService().carregaRecursoEstaticoUrl(path);
	    }
	} catch (Exception e) {
	    // Any failure in the service falls back to the standard JSP/Tiles resolution instead of
	    // breaking the page.
	    return super.getResourceURL(facesContext, path);
	}

	// A null or empty result from the service also falls back to the default URL, so callers never
	// receive an empty path.
	if (completePath == null || completePath.equals("")) {
	    completePath = super.getResourceURL(facesContext, path);
	}

	return completePath;
    }

}
