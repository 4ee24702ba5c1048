package br.com.elnoza.web.custodia.service.provider.log.api;

/**
Exception lançada na gravação do arquivo de log
*/

public class WriteFileLogException extends GeraLogException
  {
   /**
   Construtor
   */
        
    public WriteFileLogException() 
      { 
       // Creates the exception without a message.
       super(); 
      }

   /**
   Construtor
   @param msg Mensagem de erro
   */
        
    public WriteFileLogException(String msg) 
      { 
       // The message is passed to GeraLogException.
       super(msg); 
      }
}
