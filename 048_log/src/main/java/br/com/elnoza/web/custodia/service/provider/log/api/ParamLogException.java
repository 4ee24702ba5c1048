package br.com.elnoza.web.custodia.service.provider.log.api;

/**
 * Exceção Checked que será lançada quando ocorrer algum problema com os
 * parâmetros de configuração do log.
 */
public class ParamLogException extends GeraLogException
{
   /**
    * Cria uma nova instância de ParamLogException.
    */
   public ParamLogException()
   {
   }

   /**
    * Cria uma nova instância de ParamLogException.
    * @param msg Mensagem de descrição do erro.
    */
   public ParamLogException(String msg)
   {
      // The message goes to GeraLogException, so callers can catch either that type or this one
      // for errors in the log configuration parameters.
      super(msg);
   }
}
