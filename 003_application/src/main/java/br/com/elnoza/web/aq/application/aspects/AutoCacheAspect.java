package br.com.elnoza.web.aq.application.aspects;

import br.com.elnoza.web.aq.application.annotations.AnnotationUtils;
import br.com.elnoza.web.aq.application.annotations.Cache;
import br.com.elnoza.web.aq.application.annotations.Flush;
import br.com.elnoza.web.aq.application.annotations.Remove;
import br.com.elnoza.web.aq.application.cache.ICacheManager;
import br.com.elnoza.web.aq.application.log.ILogManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Proxy que intercepta a chamada direta ao cache, gerenciando a recuperação / inclusão / deleção
 * no cache.
 *
 */
@Aspect
public class AutoCacheAspect {
	
	private ICacheManager cacheManager;
	
	private ILogManager logManager;
		
	@Around( "@annotation( br.com.elnoza.web.aq.application.annotations.Cache ) || " +
			"@annotation( br.com.elnoza.web.aq.application.annotations.Flush ) || " +
				"@annotation( br.com.elnoza.web.aq.application.annotations.Remove )" )
	public Object around( ProceedingJoinPoint thisJoinPoint ) throws Throwable{
		
		debug( "Iniciando o aspecto AutoCacheAspect" );
		
		Signature sig = thisJoinPoint.getSignature();
        Method method = ((MethodSignature)sig).getMethod();
        Annotation[] annotations = method.getAnnotations();
        
        debug( "Nome da classe do método : "+method.getDeclaringClass() );
        debug( "Nome do método : "+method.getName() );
        debug( "Quantidade de anotações no método : "+method.getDeclaredAnnotations().length );
        
        // Interface methods may lack the annotations, so when none of the cache annotations are
        // found the target class's matching method is searched instead.
        if ( !method.isAnnotationPresent( Cache.class ) && !method.isAnnotationPresent( Flush.class )
        		&& !method.isAnnotationPresent( Remove.class ) ){
            annotations = AnnotationUtils.getAnnotations(thisJoinPoint.getTarget().getClass(), method);
            debug( "Recuperando as annotations via reflection" );
        }
        
		Object obj = null;
		String key = new String();
		String scope = new String();
		Boolean flushOutput = true;
		
		// The handlers get a join point whose proceed runs the method once: a later proceed, by
		// the handler of another annotation of the same method, returns the result of the first.
		final ProceedingJoinPoint joinPoint = thisJoinPoint;
		ProceedingJoinPoint joinPointOnce = (ProceedingJoinPoint) Proxy.newProxyInstance(
				ProceedingJoinPoint.class.getClassLoader(), new Class[] { ProceedingJoinPoint.class },
				new InvocationHandler() {
					private boolean proceeded = false;
					private Object result;

					public Object invoke( Object proxy, Method called, Object[] args ) throws Throwable {
						if( "proceed".equals( called.getName() ) && args == null ){
							if( !proceeded ){
								result = joinPoint.proceed();
								proceeded = true;
							}
							return result;
						}
						try {
							return called.invoke( joinPoint, args );
						}catch ( InvocationTargetException e ) {
							throw e.getTargetException();
						}
					}
				} );
		
		for( Annotation annotation : annotations ){			

			// Every annotation, not just the first, is processed in declaration order; the method
			// runs at most once, and the result of the last handler is returned.
			if( ( annotation instanceof Cache ) ||
				( annotation instanceof Flush ) ||
				( annotation instanceof Remove ) ){
				
					key = AnnotationUtils.getValue( annotation, "key" ).toString();
					scope = AnnotationUtils.getValue( annotation, "scope" ).toString();
					
					// Only the literal key "generate", the Cache default, triggers key generation
					// from the call.
					if ( key != null && !"".equals(key) && "generate".equals(key) ){
						key = createKey(thisJoinPoint);
						debug( "Key gerada = "+key );
					}
					
			}
			
			if( annotation instanceof Cache ){
				obj = this.cache(joinPointOnce, key, scope);
			}
			else if( annotation instanceof Flush ){
				// The boolean is read as text and parsed back, so anything other than "true"
				// ignoring case means false.
				flushOutput = new Boolean(AnnotationUtils.getValue( annotation, "flushOutput" ).toString());
				obj = this.flush(joinPointOnce, key, scope, flushOutput);
			}
			else if( annotation instanceof Remove ){
				obj = this.remove(joinPointOnce, key, scope);
			}
		}
		
		return obj;
	}

	/**
	 * Realiza o cache de um valor,
	 * anteriormente seu valor é consultado no cache.
	 * Caso houver é efetuado o retorno, caso contrário 
	 * é invocado o metodo, seu valor retornado é armazenado.
	 * 
	 * @param thisJoinPoint
	 * @param key
	 * @param scope
	 * @return
	 * @throws Throwable
	 */
	public Object cache( ProceedingJoinPoint thisJoinPoint, 
			String key, String scope ) throws Throwable {
		
		debug( "Iniciando a depuração do Cache" );
		info( "Executando o aspecto Cache" );
		boolean invoked = false;
		
		Object obj;        	
			
		try {
		
			debug( "Processando o Cache" );
			info( "Efetuando o Cache para o objeto identificado por "+
					key+" no escopo "+scope );	
				
			debug( "Verificando se o objeto identificado por " + key + " existe no escopo " + scope );
			// The contains check and the later get are separate calls, so an entry removed in
			// between makes get return whatever the cache manager returns for a missing key.
			if ( cacheManager.contains(key, scope) ){
				
				debug( "O objecto identificado por " + key + " existe no escopo " + scope );
				obj = cacheManager.get(key, scope);
				
			}else{
				
				debug( "O objeto identificado por " + key + " não existe no escopo " + scope );
				debug( "Efetuando a chamada do método" );
				// The return value is stored even when it is null.
				invoked = true;
				obj = thisJoinPoint.proceed();
				
				debug( "Adicionando o objeto no cache" );
				try {
					cacheManager.put(obj, key, scope);
				}catch ( Throwable t ) {
					this.logManager.error( AutoCacheAspect.class,
							new Throwable( "Erro ao tentar executar o Cache", t) );
				}
				
			}
			
		}catch ( Throwable e ) {
			this.logManager.error( AutoCacheAspect.class, 
					new Throwable( "Erro ao tentar executar o Cache", e) );
			// On a cache failure before the call the method is invoked; if the method itself
			// threw, that exception propagates.
			if ( invoked ){
				throw e;
			}
			obj = thisJoinPoint.proceed();
		}
		
		return obj;
	}
	
	/**
	 * Grava no cache o valor de retorno do metodo ou o seu primeiro parametro de entrada.
	 * Com flushOutput igual a TRUE (valor padrão) o metodo é invocado e o seu retorno é gravado;
	 * neste caso o metodo não pode ser void.
	 * Com flushOutput igual a FALSE o primeiro parametro de entrada é gravado sem invocar o metodo;
	 * neste caso o metodo deve receber pelo menos um parametro de entrada.
	 * Em caso de erro o metodo é invocado e o seu retorno devolvido.
	 * 
	 * @param thisJoinPoint
	 * @param key
	 * @param scope
	 * @param flushOutput
	 * @return
	 * @throws Throwable
	 */
	public Object flush( ProceedingJoinPoint thisJoinPoint, 
			String key, String scope, Boolean flushOutput ) throws Throwable{
		
		debug( "Iniciando a depuração do aspecto Flush" );
		info( "Executando o aspecto Flush" );
		
		Method method = ((MethodSignature)thisJoinPoint.getSignature()).getMethod();
		Object obj = null;
		boolean invoked = false;
		boolean returned = false;
		
		try{
		
			debug( "Processando o Flush" );
			info( "Efetuando o Flush para o objeto identificado por "+
			key+" no escopo "+scope );
			
			debug( "Efetuando a chamada do método" );
			debug( "Para o parametro flushOutput foi atribuido o valor '"+flushOutput+"'." );
			
			// The return type is compared by its string form, which is "void" only for the
			// primitive void type.
			if ( flushOutput && method.getReturnType().toString().equals( "void" ) ){
				throw new Throwable( "Na anotação AutoFlush omitindo ou atribuindo " +
						"true ao parametro flushOutput, é obrigatório que o método retorne " +
						"um objeto válido" );
			}else if( !flushOutput && thisJoinPoint.getArgs().length < 1 ){
				throw new Throwable( "Como foi atribuido 'false' ao parametro flushOutput da " +
						"anotação AutoFlush é obrigatório que o método anotado recebe pelo menos " +
						"um parametro de entrada");
			}
			
			if ( flushOutput ){
				invoked = true;
				obj = thisJoinPoint.proceed();
				returned = true;
			}else{
				// With flushOutput false the method is not invoked; the first argument is stored
				// and also returned in place of the method's result.
				obj = thisJoinPoint.getArgs()[0];
			}
			
			debug( "Executando o flush do objeto" );
			this.cacheManager.flush(obj, key, scope);
			
		}catch ( Throwable e ) {
			this.logManager.error( AutoCacheAspect.class, 
					new Throwable( "Erro ao tentar executar o Flush", e) );
			
			// Errors before the call, including the validation failures above, fall back to invoking
			// the method, so a void method annotated with flushOutput true still runs normally.
			if ( returned ){
				return obj;
			}
			if ( invoked ){
				throw e;
			}
			obj = thisJoinPoint.proceed();
		}
		
		return obj;
	}
	
	/**
	 * Efetua a remoção do objeto do cache
	 * @param thisJoinPoint
	 * @param key
	 * @param scope
	 * @return
	 * @throws Throwable
	 */
	public Object remove( ProceedingJoinPoint thisJoinPoint, 
			String key, String scope ) throws Throwable {
		
		debug( "Iniciando a depuração do Remove" );
		info( "Executando o aspecto Remove" );
		
		debug( "Lendo as annotações do método" );

		try{
		
			debug( "Processando o Remove" );
			info( "Efetuando o Remove para o objeto identificado por "+
					key+" no escopo "+scope );
			
			// Cache errors are only logged; the method below still runs either way.
			if ( this.cacheManager.contains( key, scope ) ){
				this.cacheManager.remove( key, scope );
			}
				
		}catch ( Throwable e ) {
			this.logManager.error( AutoCacheAspect.class, 
					new Throwable( "Erro ao tentar executar o Remove", e) );
		}
		
		// Removal happens before the method runs, so the method sees the cache without that entry.
		return thisJoinPoint.proceed();
	}	
	
	/** 
	 * Metodo responsavel por efectuar a criacao da chave dinamicamente,
	 * usado quando a key informada é "generate".
	 * 
	 * @param pjp
	 * @return Retorna a chave
	 */
	private String createKey(ProceedingJoinPoint pjp) {
		final Signature sig = pjp.getSignature();
		assert sig instanceof MethodSignature;
		final MethodSignature methodSig = (MethodSignature) sig;
		final Method method = methodSig.getMethod();

		// create the key
		StringBuilder key = new StringBuilder(128);
		// Key format is class:method followed by :argClass:argValue per argument; for example a
		// call getX(5) on class A gives "class A:getX:class java.lang.Integer:5".
		key.append(method.getDeclaringClass().toString());
		key.append(":").append(method.getName());

		Object[] args = pjp.getArgs();
		for (Object arg : args) {
			// A null argument is written as "null"; args relying on the default
			// toString give identity-based keys that do not repeat across equal values.
			key.append(":").append(arg == null ? "null" : arg.getClass().toString());
			key.append(":").append(arg);
		}

		return key.toString();
	}

	public void setCacheManager(ICacheManager cacheManager) {
		this.cacheManager = cacheManager;
	}

	public void setLogManager(ILogManager logManager) {
		this.logManager = logManager;
	}

	private void debug(String message){
		this.logManager.debug(AutoCacheAspect.class, message);
	}
	
	private void info(String message){
		this.logManager.info(AutoCacheAspect.class, message);
	}
	
}
