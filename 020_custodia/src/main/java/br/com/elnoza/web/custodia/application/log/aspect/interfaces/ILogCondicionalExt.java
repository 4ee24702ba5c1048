package br.com.elnoza.web.custodia.application.log.aspect.interfaces;

/**
 * Like ILogCondicional, but the decision can also depend on the error raised by the call, if any.
 */
public interface ILogCondicionalExt {

   /**
    * Define se deve ou não gerar log 
    * @param args
    * @param retorno
    * @param erro
    * @return boolean
    */
   public boolean isValido(Object[] args, Object retorno, Throwable erro);

}
