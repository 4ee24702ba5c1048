package br.com.elnoza.web.custodia.service.provider.log.api;

/**
 * Classe que faz a sincronização da transmissão de logs files.
 */
public class SyncTransmissao 
{
   /**
    * This counts notifications not yet consumed. A notify that arrives while no thread is waiting
    * is kept, not lost.
    */
   private int cont = 0;
   
   /**
    * Coloca a Thread em wait() e aguarda chamada de notifyTransmite().
    */   
   public synchronized void waitTransmite()
   {
      if (cont > 0)
      {
         cont--;
      }
      else
      {
	      // The loop repeats the wait after spurious wakeups and after interrupts, which are
	      // ignored, so it returns only once a notification has been counted.
	      while (cont == 0)
	      {
	         try
	         {
		         wait();
	         }
	         catch (java.lang.InterruptedException iex)
	         {
	         }
	      }
	
	      cont--;
      }
   }
   
   /**
    * Faz a reativação das threads que estão em wait().
    */   
   public synchronized void notifyTransmite()
   {
      cont++;
      
	   // Each notify releases a single waiter, which matches the single increment of the counter.
	   notify();
   }
   
}
