/*
 * Serves a method's result from the custodia cache, keyed by the intercepted arguments. The key is
 * built by the inherited gerarChave from getChave(). On a miss the real method runs and its result
 * is stored; on a hit the cached value is returned and put again under the same key.
 */
package br.com.elnoza.web.custodia.application.cache.interceptor;

import java.lang.reflect.Method;

import org.aopalliance.intercept.MethodInvocation;

/**
 * Nome: RetrieveInterceptor
 *
 */
public class RetrieveInterceptor extends BaseInterceptor {
	

    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.application.cache.interceptor.BaseInterceptor#invoke(org.aopalliance.intercept.MethodInvocation)
     */
    @Override
    public Object invoke(MethodInvocation methodInv) throws Throwable
    {
        Object retorno = null;
        
        Object retornoCache = null;
        
        String [] chaves = new String [2];
        
        Object[] args = null;
        
        Method method = null;
        
        try
        {
            method = methodInv.getMethod();
            
            debug( "RetrieveInterceptor.invoke - Metodo: " + 
                method.getDeclaringClass().getName() + "." + method.getName() );
            
            args = methodInv.getArguments();
            
            // With a chave such as "clientes,0,1.conta", chaves[0] becomes "clientes" and
            // chaves[1] becomes "clientes," + args[0] + "," + args[1].getConta() + ",".
            gerarChave( getChave(), args, chaves );
            
            retornoCache = getCustodiaCacheManager().get( getEscopo(), chaves[0], chaves[1] );
        }
        catch ( Throwable thr )
        {
            getLogManager().error( this, thr );
            
            // Any failure while building the key or reading the cache is logged, and
            // getNullObject() stands in for the lookup; when that is null, the real method runs.
            retornoCache = getNullObject();
        }
        
        if ( retornoCache == null )
        {
            debug ( chaves[1] + " nao encontrado no cache" );
            
            retorno = methodInv.proceed();
            
            getCustodiaCacheManager().put( getEscopo(), chaves[0], chaves[1], retorno );
        }
        else
        {
            retorno = retornoCache;
            
            debug( chaves[1] + " encontrado no cache: " + retorno.toString() );
        }
        
        if ( retornoCache != null )
        {
            try 
            {
                getCustodiaCacheManager().put( getEscopo(), chaves[0], chaves[1], retorno );
            }
            catch ( Throwable thr )
            {
                getLogManager().error( this, thr );
                
                // If storing the cached value again fails, the result comes from running the real
                // method instead.
                retorno = methodInv.proceed();
            }
        }
        
        return(retorno);
    }    
}
