/*
 * Rewrites static resource paths so that images, scripts and stylesheets can be served from
 * configured directories when the service is enabled. carregaRecursoEstaticoUrl classifies a path
 * by its ending against three comma-separated extension lists, checked in image, script, then
 * stylesheet order, and prepends the matching directory. Other paths that start with '/' get the
 * web application's context path. When the service is disabled, paths come back unchanged and the
 * recupera methods return null. All configuration arrives through setters and is read on each
 * call.
 */
package br.com.elnoza.web.custodia.service.provider.loadresources.impl;

import br.com.elnoza.web.aq.application.loadresources.ILoadStaticResourcesService;
import br.com.elnoza.web.aq.application.loadresources.exception.LoadStaticResourcesException;
import br.com.elnoza.web.custodia.service.provider.loadresources.ILoadStaticResourcesServiceConstants;

import java.util.StringTokenizer;

import javax.faces.context.FacesContext;

public class LoadStaticResourcesServiceCustodiaImpl implements
        ILoadStaticResourcesService {

    /**
     * Off by default; while it is false, no prefix is ever added and the remote-directory queries
     * return null.
     */
    private boolean serviceEnabled;

    /**
     * Prepended as-is with no separator, so the directory "/estatico" and the path "/img/a.png"
     * give "/estatico/img/a.png"; the empty default leaves matching paths unchanged.
     */
    private String diretorioRemotoImagens = "";

    private String diretorioRemotoJavascript = "";

    private String diretorioRemotoCss = "";

    /**
     * Comma-separated suffixes such as ".png,.gif"; null disables image matching.
     */
    private String extensaosValidasImagens;

    private String extensaosValidasJs;

    private String extensaosValidasCss;

    /**
     * Example with the service on and the image suffix ".png": "/img/logo.png" gets the image
     * directory; "/pagina.jsf" matches no list and becomes the context path plus the path, e.g.
     * "/app/pagina.jsf"; "logo.txt" gets the empty prefix. A null path throws before any lookup,
     * even when the service is off.
     */
    public String carregaRecursoEstaticoUrl(String resourcePath)
            throws LoadStaticResourcesException {
        String retorno = null;
        String diretorio = null;
        retorno = resourcePath;
        if (resourcePath == null) {
            throw new LoadStaticResourcesException(
                    "Exceção em carregaRecursoEstaticoUrl: url do recurso recebido é nulo.",
                    null, ILoadStaticResourcesServiceConstants.URL_RESOURCE_NULA);
        }
        if (this.serviceEnabled) {
            if (isValidImagem(resourcePath)) {
                diretorio = this.getDiretorioRemotoImagens();
            } else if (isValidJavascript(resourcePath)) {
                diretorio = this.getDiretorioRemotoJavascript();
            } else if (isValidCss(resourcePath)) {
                diretorio = this.getDiretorioRemotoCss();
            } else if((resourcePath.length() > 0) && (resourcePath.charAt(0) == '/')){
                //não é javascript, imagens ou css, mas o caminho é relativo ao contexto da aplicação.
                diretorio = FacesContext.getCurrentInstance().getExternalContext().getRequestContextPath();
            }else { 
                // Não é imagem, javascript ou css e não se caracteriza como contexto da aplicação 
                // (pois não começa com '/'), portanto o diretório será vazio.
                diretorio = ""; 
            }
        }
        // diretorio stays null only when the service is off, so the path is then returned
        // untouched.
        if (diretorio != null) {
            retorno = diretorio + resourcePath;
        }
        return retorno;
    }

    public boolean isServiceEnabled() throws LoadStaticResourcesException {
        return this.serviceEnabled;
    }

    /**
     * Like the other two recupera methods, returns null rather than the configured directory while
     * the service is off.
     */
    public String recuperaUrlRemotaCss() throws LoadStaticResourcesException {
        String retorno = null;
        if (this.serviceEnabled) {
            retorno = this.getDiretorioRemotoCss();
        }
        return retorno;
    }

    public String recuperaUrlRemotaImagens() throws LoadStaticResourcesException {
        String retorno = null;
        if (this.serviceEnabled) {
            retorno = this.getDiretorioRemotoImagens();
        }
        return retorno;
    }

    public String recuperaUrlRemotaJavascript()
            throws LoadStaticResourcesException {
        String retorno = null;
        if (this.serviceEnabled) {
            retorno = this.getDiretorioRemotoJavascript();
        }
        return retorno;
    }

    /**
     * Splits the list on commas and returns true at the first suffix the path ends with. Matching
     * is case-sensitive and tokens are used as written, so ".png, .gif" yields the token " .gif"
     * with a leading space. StringTokenizer skips empty tokens, and an empty list matches nothing.
     */
    private boolean isValidExtensao(String extensaos, String resourcePath) {
        boolean retorno = false;
        StringTokenizer extensaosValidas = new StringTokenizer(extensaos, ",");
        while (extensaosValidas.hasMoreTokens()) {
            String extensao = extensaosValidas.nextToken();
            if (resourcePath.endsWith(extensao)) {
                retorno = true;
                break;
            }
        }
        return retorno;
    }

    /**
     * A null list means no match, which lets the caller fall through to the next category.
     */
    private boolean isValidCss(String resourcePath) {
        boolean retorno = false;
        if (this.extensaosValidasCss != null) {
            retorno = this.isValidExtensao(this.extensaosValidasCss,
                    resourcePath);
        }
        return retorno;
    }

    private boolean isValidImagem(String resourcePath) {
        boolean retorno = false;
        if (this.extensaosValidasImagens != null) {
            retorno = this.isValidExtensao(this.extensaosValidasImagens,
                    resourcePath);
        }
        return retorno;
    }

    private boolean isValidJavascript(String resourcePath) {
        boolean retorno = false;
        if (this.extensaosValidasJs != null) {
            retorno = this.isValidExtensao(this.extensaosValidasJs,
                    resourcePath);
        }
        return retorno;
    }
    

    /*
     * Getters e Setters
     */
    public String getDiretorioRemotoImagens() {
        return diretorioRemotoImagens;
    }

    public void setDiretorioRemotoImagens(String pDiretorioRemotoImagens) {
        this.diretorioRemotoImagens = pDiretorioRemotoImagens;
    }

    public String getDiretorioRemotoJavascript() {
        return diretorioRemotoJavascript;
    }

    public void setDiretorioRemotoJavascript(
            String pDiretorioRemotoJavascript) {
        this.diretorioRemotoJavascript = pDiretorioRemotoJavascript;
    }

    public String getDiretorioRemotoCss() {
        return diretorioRemotoCss;
    }

    public void setDiretorioRemotoCss(String pDiretorioRemotoCss) {
        this.diretorioRemotoCss = pDiretorioRemotoCss;
    }

    public String getExtensaosValidasImagens() {
        return extensaosValidasImagens;
    }

    public void setExtensaosValidasImagens(String pExtensaosValidasImagens) {
        this.extensaosValidasImagens = pExtensaosValidasImagens;
    }

    public String getExtensaosValidasJs() {
        return extensaosValidasJs;
    }

    public void setExtensaosValidasJs(String pExtensaosValidasJs) {
        this.extensaosValidasJs = pExtensaosValidasJs;
    }

    public String getExtensaosValidasCss() {
        return extensaosValidasCss;
    }

    public void setExtensaosValidasCss(String pExtensaosValidasCss) {
        this.extensaosValidasCss = pExtensaosValidasCss;
    }

    public void setServiceEnabled(boolean pServiceEnabled) {
        serviceEnabled = pServiceEnabled;
    } 

}
