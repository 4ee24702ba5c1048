package br.com.elnoza.web.custodia.application.cache.interceptor;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.application.cache.ICustodiaCacheManager;

import java.lang.reflect.InvocationTargetException;
import java.util.StringTokenizer;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * Nome: BaseInterceptor
 */
public class BaseInterceptor implements MethodInterceptor {
	
    private static final String SEPARADOR_PARAMETRO = ",";
    
    private Object nullObject;
    
    private ILogManager logManager;    
    private boolean debugEnabled;
    private ICustodiaCacheManager cutodiaCacheManager;
        
    private String escopo = "session";
    private String chave = "geral";
	
    /**
     * Invoke.
     *
     * @param methodInv the method inv
     * @return the object
     * @throws Throwable the throwable
     */
    public Object invoke(MethodInvocation methodInv) throws Throwable
    {
        return(methodInv.proceed());
    }
    
    /**
     * Gerar chave.
     *
     * @param pChave the p chave
     * @param args the args
     * @param chaves the chaves
     * @throws InvocationTargetException the invocation target exception
     * @throws IllegalAccessException the illegal access exception
     * @throws NoSuchMethodException the no such method exception
     */
    protected void gerarChave( String pChave, Object [] args, String [] chaves ) throws 
        InvocationTargetException,
        IllegalAccessException,
        NoSuchMethodException
    {
        StringBuilder chaveBusca = new StringBuilder();    	
        // pChave is comma separated: the first token is the cache name, each later token is an
        // argument index optionally followed by dotted getter names. Example:
        // "clientes,0,1.conta.numero" gives chaves[0] = "clientes" and chaves[1] = "clientes," +
        // args[0] + "," + args[1].getConta().getNumero() + ",".
        StringTokenizer params = new StringTokenizer( pChave, SEPARADOR_PARAMETRO );
        
        // Throws NoSuchElementException when pChave is empty or only commas; a null pChave fails
        // in the tokenizer constructor.
        chaves[0] = params.nextToken();
        
        chaveBusca.append( chaves[0] );
        // The search key always starts with the cache name plus a comma and every value also ends
        // with a comma, so the key "geral," is produced when no argument tokens follow.
        chaveBusca.append( SEPARADOR_PARAMETRO );
        
        while ( params.hasMoreTokens() )
        {
        	Object arg = null;
        	
        	StringTokenizer keys = new StringTokenizer( params.nextToken(), "." );
        	
        	// The first dotted part must be a number within args bounds, otherwise
        	// NumberFormatException or ArrayIndexOutOfBoundsException propagate.
        	arg = args[Integer.parseInt( keys.nextToken() )];
        	
        	while ( keys.hasMoreTokens() )
        	{
                String prop = keys.nextToken();
                // Capitalizes only the first letter, so "conta" resolves to the public no-arg
                // method getConta.
                prop = prop.substring( 0, 1 ).toUpperCase() + prop.substring( 1 );
                // A null value reached mid-path, or a null argument, throws NullPointerException
                // here or on the toString below.
                arg = arg.getClass().getMethod( "get" + prop ).invoke( arg );
            }
        	
        	chaveBusca.append( arg.toString() + SEPARADOR_PARAMETRO );
        }
        
        // chaves must have at least two slots; results are returned through it rather than by
        // value.
        chaves[1] = chaveBusca.toString();
    }
    
    /**
     * Debug.
     *
     * @param msg the msg
     */
    protected void debug( String msg )
    {
        if ( debugEnabled )
        { 
            logManager.debug( this, msg );
        }
    }
    
    /**
     * Gets the escopo.
     *
     * @return the escopo
     */
    public String getEscopo() 
    {
		return escopo;
	}

	/**
	 * Sets the escopo.
	 *
	 * @param pEscopo the escopo to set
	 */
	public void setEscopo(String pEscopo) {
		this.escopo = pEscopo;
	}

	/**
	 * Gets the chave.
	 *
	 * @return the chave
	 */
	public String getChave() {
		return chave;
	}

	/**
	 * Sets the chave.
	 *
	 * @param pChave the chave to set
	 */
	public void setChave(String pChave) {
		this.chave = pChave;
	}
	
    /**
     * Gets the log manager.
     *
     * @return the log manager
     */
    public ILogManager getLogManager() {
        return logManager;
    }

    /**
     * Sets the log manager.
     *
     * @param pLogManager the log manager to set
     */
    public void setLogManager(ILogManager pLogManager) {
        this.logManager = pLogManager;
        // Debug state is captured once at injection, so later changes to the log level are not
        // seen; a null log manager fails here.
        this.debugEnabled = logManager.isDebugEnabled( this );
    }
	
	/**
	 * Gets the custodia cache manager.
	 *
	 * @return the custodia cache manager
	 */
	public ICustodiaCacheManager getCustodiaCacheManager() {
		return cutodiaCacheManager;
	}

	/**
	 * Sets the custodia cache manager.
	 *
	 * @param custodiaCacheManager the new custodia cache manager
	 */
	public void setCustodiaCacheManager( ICustodiaCacheManager custodiaCacheManager ) {
		this.cutodiaCacheManager = custodiaCacheManager;
	}
	
	/**
	 * Gets the null object.
	 *
	 * @return the null object
	 */
	protected Object getNullObject() {
		return nullObject;
	}    
}
