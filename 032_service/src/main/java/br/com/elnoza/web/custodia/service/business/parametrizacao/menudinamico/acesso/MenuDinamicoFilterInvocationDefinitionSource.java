/*
 * Supplies Spring Security with the roles for each web request and checks per-user menu access
 * along the way. getAttributes cuts a key out of the request URL and looks it up in the injected
 * URL-to-menu-code map. When the key is mapped and a session exists, it asks the menu service
 * whether the session user may open that menu code, and it throws AccessDeniedException when the
 * user may not. Otherwise it returns a definition holding only the first entry of the service's
 * default role array. Both setters must run before getAttributes is called, since neither field
 * has a fallback.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.acesso;

import br.com.elnoza.web.aq.view.filters.impl.BradescoFilterImpl;
import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.IMenuDinamicoService;
import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;

import java.util.Collection;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.springframework.security.AccessDeniedException;
import org.springframework.security.ConfigAttributeDefinition;
import org.springframework.security.SecurityConfig;
import org.springframework.security.intercept.web.FilterInvocation;
import org.springframework.security.intercept.web.FilterInvocationDefinitionSource;

/**
 * Classe para roles de um serviço.Obtém as roles a partir da requisição web, 
 * separando código menu da url requisitada.
 */
public class MenuDinamicoFilterInvocationDefinitionSource extends BradescoFilterImpl implements
    FilterInvocationDefinitionSource {
    /** Constante para DEBUG */
    private static final String DEBUG_ADICAOROLESPERFIL = "Adição de roles para o perfil ";

    /** Constante para DEBUG */
    private static final String DEBUG_ADICAOROLESDEFAULT = "Adição de roles default ";

    /** Constante para DEBUG */
    private static final String DEBUG_INICIOPASSO = " --> ";

    /** Constante para DEBUG */
    private static final String DEBUG_FIMPASSO = " <-- ";

    /** Serviço de menu dinâmico */
    private IMenuDinamicoService menuDinamicoService;

    /** Mapa que descreve a forma de acesso a um serviço */
    private Map<String, String> mapUrlServico;

    @Override
    public ConfigAttributeDefinition getAttributes(Object filter) throws IllegalArgumentException {
        Vector<SecurityConfig> configAttributes = new Vector<SecurityConfig>();
        // Read before any checks; element 0 becomes the single role returned for every request
        // that is not denied.
        String[] mapPerfilRoleDefault = menuDinamicoService.getMapPerfilRoleDefault();

        SessaoCustodia sessaoCustodia = SessaoFactory.getSessaoCustodiaService().obterSessao();
        
        FilterInvocation filterInvocation = (FilterInvocation)filter;
        // Stored before the access check, so the attribute is on the request even when the request
        // is then denied.
        filterInvocation.getHttpRequest().setAttribute("RequestURL",
            filterInvocation.getHttpRequest().getRequestURL().toString());

        ConfigAttributeDefinition configDefinition = null;

        /* Código Menu */
        String urlServico = filterInvocation.getHttpRequest().getRequestURL().toString();

        urlServico = urlServico.substring(
            urlServico.lastIndexOf("/", urlServico.lastIndexOf("/") - 1),
            urlServico.length());

        // The map values are menu codes held as strings; a URL without an entry skips the per-user
        // check entirely.
        String mapCodigoMenu = mapUrlServico.get(urlServico);

        /* Verifica se o serviço está mapeado */
        if (mapCodigoMenu != null) {
        	
        	boolean validate = false;
        	
        	// A mapped value that is not numeric makes Integer.valueOf throw NumberFormatException
        	// here.
        	Integer codigoMenu = Integer.valueOf(mapCodigoMenu);
        	// Without a session, mapped URLs pass with no per-user check and get the same default
        	// role as any other request.
        	if(sessaoCustodia != null){

        		validate = menuDinamicoService.validaAcessoItemMenuDinamico(codigoMenu, sessaoCustodia.getUsuario());
        	
        		if(!validate) {
        			throw new AccessDeniedException("Usuário não possui permissão no serviço. URL: [" + urlServico + "] Código Menu: [" + codigoMenu+ "] Código Usuário: ["+ sessaoCustodia.getUsuario().getNumero() +"]");
        		}
        	}
        	
        }

        // Reached for unmapped URLs, for requests with no session and for allowed users; an empty
        // default array would throw ArrayIndexOutOfBoundsException here.
        configAttributes.add(new SecurityConfig(mapPerfilRoleDefault[0]));

        configDefinition = new ConfigAttributeDefinition(configAttributes);
        return configDefinition;
    }

    @SuppressWarnings("unchecked")
    public Collection<ConfigAttributeDefinition> getConfigAttributeDefinitions() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public boolean supports(Class clazz) {
        // Accepts any secured object type; getAttributes still casts its argument to
        // FilterInvocation.
        return true;
    }

    public ServletRequest filterRequest(ServletRequest request, ServletResponse response)
        throws ServletException {
        // Passes the request through unchanged.
        return request;
    }

    /**
     * @param value
     */
    public void setMenuDinamicoService(IMenuDinamicoService value) {
        this.menuDinamicoService = value;
    }

    /**
     * @param value
     */
    public void setMapUrlServico(Map<String, String> value) {
        this.mapUrlServico = value;
    }
}
