package br.com.elnoza.web.aq.application.object.inicializer;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.jmx.IObjectManagerStatistics;
import br.com.elnoza.web.aq.application.object.jmx.ObjectManagerStatisticsImplServiceMock;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.servlet.ServletContext;

import org.springframework.web.context.ServletContextAware;

/**
 * Responsável pela inicialização de atributos da aplicação
 * configurados em properties e providers
 */
public class ApplicationInicializer implements ServletContextAware {

    /**
     * Atributos para inicialização providos externamente
     */
    private IAttributesProvider attributesProvider = null;

    /**
     * Atributos para inicialização de configurados em properties
     */
    private Properties initAttributes = null;

    /**
     * Injeçao de dependencia via Spring
     */
    private ILogManager logger = null;
    
    /**
     * Estatísticas do ObjectManager. 
     * Injeção de dependencia via Spring.
     */
    private IObjectManagerStatistics objectManagerStatistics = null;
    

    /**
     * Insere no ServletContext os atributos configurados em properties e os
     * providos pelo AttributesProvider.
     * 
     * @param servletContext
     */
    public void setServletContext( ServletContext servletContext ) {
        
        // Without a context nothing is stored and no statistic is counted.
        if (servletContext != null) {
            
            if ( initAttributes != null ) { // inicializando atributos do properties
                
                // Properties are stored first, then the provider. ServletContext.setAttribute
                // replaces existing values, so a provider key overrides a property with the same
                // name.
                setAttributes( initAttributes.entrySet(), servletContext );
                
                // Incrementa a estatística na camada de abstração.
                if (getObjectManagerStatistics() != null) {
        			// Counted once per call for the whole properties set, not once per attribute.
        			getObjectManagerStatistics().addAmountContextSuccessfully();
        		}
                
            }
            
            if ( attributesProvider != null ) { // inicializando atributos do attributesProvider

                /*
                 * Envolto na classe Throwable permitindo tratar exceções de inicialização como Errors insere os valores
                 * no contexto
                 */
                try {
                    
                    // Throwable is caught, so an Error from the provider also ends up here.
                    // Attributes stored before the failure stay in the context; the rest are
                    // skipped.
                    Map initAttributesMap = attributesProvider.getInitAttributes();
                    setAttributes( initAttributesMap.entrySet(), servletContext );
                    
                } catch ( Throwable t ) {
                    
                    // Incrementa a estatística na camada de abstração.
                    if (getObjectManagerStatistics() != null) {
            			getObjectManagerStatistics().addAmountFailureContext();
            		}
                    
                    logger.error( this, "Erro ao recuperar os valores de attributesProvider.", t );
                }
                
            }
        }
    }

    /**
     * Método utilitários para inserir os atributos no ServletContext
     * 
     * @param entrySet
     * @param servletContext
     */
    private void setAttributes( Set entrySet, ServletContext servletContext ) {
        
        Iterator it = entrySet.iterator();
        while ( it.hasNext() ) {
            
            Map.Entry entry = (Map.Entry) it.next();
            // A non-String key throws ClassCastException. From the provider this is caught in
            // setServletContext; from the properties it propagates. A null value removes the
            // attribute instead of storing it.
            servletContext.setAttribute( (String) entry.getKey(), entry.getValue() );
        }
    }

    /**
     * Injeção de dependencia via Spring
     * 
     * @param pAttributesProvider
     */
    public void setAttributesProvider( IAttributesProvider pAttributesProvider ) {
        this.attributesProvider = pAttributesProvider;
    }

    /**
     * Injeção de dependencia via Spring
     * 
     * @param initAttributes
     */
    public void setInitAttributes( Properties initAttributes ) {
        this.initAttributes = initAttributes;
    }

    /**
     * Injeção de dependencia via Spring
     * 
     * @param pLogger
     */
    public void setLogger( ILogManager pLogger ) {
        this.logger = pLogger;
    }
    
	/**
	 * Falls back to a mock when none was injected, so callers never get null.
	 */
	public IObjectManagerStatistics getObjectManagerStatistics() {
		if (this.objectManagerStatistics == null) {
			this.objectManagerStatistics = new ObjectManagerStatisticsImplServiceMock();			
		}
		return this.objectManagerStatistics;
	}
	
	/**
	 * Injeção de dependencia via Spring.
	 * 
	 * @param objectManagerStatistics
	 */
	public void setObjectManagerStatistics(final IObjectManagerStatistics objectManagerStatistics) {
		this.objectManagerStatistics = objectManagerStatistics;
	}

}
