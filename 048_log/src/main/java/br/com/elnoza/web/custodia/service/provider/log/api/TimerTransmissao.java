package br.com.elnoza.web.custodia.service.provider.log.api;

/**
 * Classe que faz o controle de timeout da transmissão de log files.
 */
public class TimerTransmissao extends Thread
{
   private long intervaloTransmissao;
   private Gravador gravadorLog;
   private boolean stayAlive = true;
   
   /**
    * Construtor.
    * @param intervaloTransmissao Intervalo em milisegundos que será utilizado 
    * como time out para a transmissão do log file. 
    * @param gravadorLog Objeto da classe Gravador cujo arquivo de log será
    * renomeado a cada intervalo.
    */   
   public TimerTransmissao(long intervaloTransmissao, Gravador gravadorLog)
   {
      this.intervaloTransmissao = intervaloTransmissao;
      this.gravadorLog = gravadorLog;
   }	      

   /**
    * Realiza a contagem do Time Out especificado e chama a rotina para
    * renomear o log file.
    */
   public void run()
   {
   	 while (this.stayAlive)
   	 {
   	 	try
        {
           // wait requires this object's monitor. finaliza's notify uses the same monitor, so it
           // can end the wait before the interval is over.
           synchronized (this)
           {
			       // The wait can return before the interval ends. Every return still leads to a
			       // rename while stayAlive is true, so a notify from anywhere other than finaliza
			       // shortens the cycle.
			       this.wait(intervaloTransmissao);
			    }
           	 
           // This check prevents a final rename after finaliza has woken the thread.
           if (this.stayAlive)
           {
		       this.gravadorLog.renomeiaArquivo();
		    }	
        }
        catch (java.lang.InterruptedException iex)
        {
        }
   	 }
   }

  /**
    * Finaliza a contagem.
    */
   public synchronized void finaliza()
   {
   	  this.stayAlive = false;
   	  notify();
   }
   
}
