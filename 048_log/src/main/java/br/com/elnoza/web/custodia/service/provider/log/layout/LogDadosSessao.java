/*
 * Mutable, serializable bean that holds the session attributes used by the log layout:
 * tipoUsuario, a pluggable ICodigoUsuarioLog, numeric codes such as segmento, midia, origemLogin,
 * tipoContrato, tecnologia and tipoDispositivo, security device and certificate identifiers,
 * controleSessao, identificadorEquipamento, codigoOperadora and portaRequisicao. Setters store
 * whatever they receive without validation, so callers fill an instance field by field before
 * passing it on. equals and hashCode both cover every field, nulls included, so a field added
 * later must be added to both methods or equal objects could hash differently.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout;

import java.io.Serializable;

/**
 * Java serialization writes every field, so the object stored in codigoUsuarioLog must itself be
 * serializable at runtime; the String, Integer and Long fields already are.
 */
public class LogDadosSessao implements Serializable {
	
	/**
	 * Fixed version id for serialized instances; changing it makes previously serialized data fail
	 * to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 3725880178166366468L;
	
	//Tipo Usuário
	private String tipoUsuario;
	
	//Código do Usuário
	private ICodigoUsuarioLog codigoUsuarioLog;
	
	//Flag de Usuário
	private Integer flagUsuario;
	
	//Segmento
	private Integer segmento;
	
	//Mídia
	private Integer midia;
	
	//Origem do Login
	private Integer origemLogin;
	
	//Tipo de Dispositivo de Segurança
	private String tipoDispositivoSeguranca;
	
	//Marca do Dispositivo de Segurança
	private String marcaDispositivoSeguranca;
	
	//Número do Dispositivo de Segurança
	private String numeroDispositivoSeguranca;
	
	//Número do Certificado Digital
	private Long numeroCertificado;
	
	//Código da Empresa do Certificado Digital
	private Long codigoEmpresa;
	
	//Código do Procurador do Certificado Digital
	private Long codigoProcurador;
	
	//Tipo de Contrato
	private Integer tipoContrato;
	
	//CADU do Usuário
	private String cadu;
	
	// Controle de Sessão
	private String controleSessao;
	
	// identificador do equipamento
	private String identificadorEquipamento = "";
	
	// tecnologia
	private Integer tecnologia;
	//tipo de dispositivo
	private Integer tipoDispositivo;
	//Código do dispositivo
	private String codigoDispositivo;
	//Código da operadora
    private Long codigoOperadora;
    //Porta da Requisição
    private Integer portaRequisicao;
	
	public String getCadu() {
		return cadu;
	}
	public void setCadu(String pCadu) {
		cadu = pCadu;
	}
	public Long getCodigoEmpresa() {
		return codigoEmpresa;
	}
	public void setCodigoEmpresa(Long pCodigoEmpresa) {
		codigoEmpresa = pCodigoEmpresa;
	}
	public Long getCodigoProcurador() {
		return codigoProcurador;
	}
	public void setCodigoProcurador(Long pCodigoProcurador) {
		codigoProcurador = pCodigoProcurador;
	}
	/**
	 * Returns the same object that was set, so changes made through it are visible here; which
	 * implementation it is decides the type and value of the user code.
	 */
	public ICodigoUsuarioLog getCodigoUsuarioLog() {
		return codigoUsuarioLog;
	}
	/**
	 * Accepts any implementation or null; equals later compares this object with its own equals,
	 * which for the card and procurador implementations is inherited from Object, so only the same
	 * instance matches.
	 */
	public void setCodigoUsuarioLog(ICodigoUsuarioLog pCodigoUsuarioLog) {
		codigoUsuarioLog = pCodigoUsuarioLog;
	}
	public Integer getFlagUsuario() {
		return flagUsuario;
	}
	public void setFlagUsuario(Integer pFlagUsuario) {
		flagUsuario = pFlagUsuario;
	}
	public String getMarcaDispositivoSeguranca() {
		return marcaDispositivoSeguranca;
	}
	public void setMarcaDispositivoSeguranca(String pMarcaDispositivoSeguranca) {
		marcaDispositivoSeguranca = pMarcaDispositivoSeguranca;
	}
	public Integer getMidia() {
		return midia;
	}
	public void setMidia(Integer pMidia) {
		midia = pMidia;
	}
	public Long getNumeroCertificado() {
		return numeroCertificado;
	}
	public void setNumeroCertificado(Long pNumeroCertificado) {
		numeroCertificado = pNumeroCertificado;
	}
	public String getNumeroDispositivoSeguranca() {
		return numeroDispositivoSeguranca;
	}
	public void setNumeroDispositivoSeguranca(String pNumeroDispositivoSeguranca) {
		numeroDispositivoSeguranca = pNumeroDispositivoSeguranca;
	}
	public Integer getOrigemLogin() {
		return origemLogin;
	}
	public void setOrigemLogin(Integer pOrigemLogin) {
		origemLogin = pOrigemLogin;
	}
	public Integer getSegmento() {
		return segmento;
	}
	public void setSegmento(Integer pSegmento) {
		segmento = pSegmento;
	}
	public Integer getTipoContrato() {
		return tipoContrato;
	}
	public void setTipoContrato(Integer pTipoContrato) {
		tipoContrato = pTipoContrato;
	}
	public String getTipoDispositivoSeguranca() {
		return tipoDispositivoSeguranca;
	}
	public void setTipoDispositivoSeguranca(String pTipoDispositivoSeguranca) {
		tipoDispositivoSeguranca = pTipoDispositivoSeguranca;
	}
	public String getTipoUsuario() {
		return tipoUsuario;
	}
	public void setTipoUsuario(String pTipoUsuario) {
		tipoUsuario = pTipoUsuario;
	}
	public String getControleSessao() {
		return controleSessao;
	}
	public void setControleSessao(String pControleSessao) {
		controleSessao = pControleSessao;
	}
	/**
	 * Unlike every other field, this one starts as an empty string, so a fresh instance returns ""
	 * rather than null here.
	 */
	public String getIdentificadorEquipamento() {
		return identificadorEquipamento;
	}

	/**
	 * Passing null replaces the "" default, and equals then treats that instance as different from
	 * a fresh one whose value is still "".
	 */
	public void setIdentificadorEquipamento(String pIdentificadorEquipamento) {
		identificadorEquipamento = pIdentificadorEquipamento;
	} 
		public Integer getTecnologia() {
	        return tecnologia;
	    }
	
	    public void setTecnologia(Integer tecnologia) {
	        this.tecnologia = tecnologia;
	    }
	
	    public Integer getTipoDispositivo() {
	        return tipoDispositivo;
	    }
	
	    public void setTipoDispositivo(Integer tipoDispositivo) {
	        this.tipoDispositivo = tipoDispositivo;
	    }
	
	    public String getCodigoDispositivo() {
	        return codigoDispositivo;
	    }
	
	    public void setCodigoDispositivo(String codigoDispositivo) {
	        this.codigoDispositivo = codigoDispositivo;
	    }
	
	    public Long getCodigoOperadora() {
	        return codigoOperadora;
	    }
	
	    public void setCodigoOperadora(Long codigoOperadora) {
	        this.codigoOperadora = codigoOperadora;
	    }
	    
	    public Integer getPortaRequisicao() {
            return portaRequisicao;
        }

        public void setPortaRequisicao(Integer portaRequisicao) {
            this.portaRequisicao = portaRequisicao;
        }

        /**
         * Starts at 1 and, for each field in a fixed order, multiplies by 31 and adds the field's
         * hash, using 0 for null; for example, after the first two steps the result is
         * 31*(31*1+h(cadu))+h(codigoDispositivo) = 961+31*h(cadu)+h(codigoDispositivo). Reordering
         * the lines changes the value but not its consistency with equals.
         */
        public int hashCode() {
	        final int prime = 31;
	        int result = 1;
	        // A null field and an empty string both add 0 here, because "".hashCode() is 0, so
	        // they hash alike even though equals tells them apart.
	        result = prime * result + ((cadu == null) ? 0 : cadu.hashCode());
	        result = prime * result + ((codigoDispositivo == null) ? 0 : codigoDispositivo.hashCode());
	        result = prime * result + ((codigoEmpresa == null) ? 0 : codigoEmpresa.hashCode());
	        result = prime * result + ((codigoOperadora == null) ? 0 : codigoOperadora.hashCode());
	        result = prime * result + ((codigoProcurador == null) ? 0 : codigoProcurador.hashCode());
	        result = prime * result + ((codigoUsuarioLog == null) ? 0 : codigoUsuarioLog.hashCode());
	        result = prime * result + ((controleSessao == null) ? 0 : controleSessao.hashCode());
	        result = prime * result + ((flagUsuario == null) ? 0 : flagUsuario.hashCode());
	        result = prime * result + ((identificadorEquipamento == null) ? 0 : identificadorEquipamento.hashCode());
	        result = prime * result + ((marcaDispositivoSeguranca == null) ? 0 : marcaDispositivoSeguranca.hashCode());
	        result = prime * result + ((midia == null) ? 0 : midia.hashCode());
	        result = prime * result + ((numeroCertificado == null) ? 0 : numeroCertificado.hashCode());
	        result = prime * result + ((numeroDispositivoSeguranca == null) ? 0 : numeroDispositivoSeguranca.hashCode());
	        result = prime * result + ((origemLogin == null) ? 0 : origemLogin.hashCode());
	        result = prime * result + ((segmento == null) ? 0 : segmento.hashCode());
	        result = prime * result + ((tecnologia == null) ? 0 : tecnologia.hashCode());
	        result = prime * result + ((tipoContrato == null) ? 0 : tipoContrato.hashCode());
	        result = prime * result + ((tipoDispositivo == null) ? 0 : tipoDispositivo.hashCode());
	        result = prime * result + ((tipoDispositivoSeguranca == null) ? 0 : tipoDispositivoSeguranca.hashCode());
	        result = prime * result + ((tipoUsuario == null) ? 0 : tipoUsuario.hashCode());
	        // After 21 multiplications the int arithmetic wraps around silently; that only alters
	        // the number produced, not whether equal objects get equal hashes.
	        result = prime * result + ((portaRequisicao == null) ? 0 : portaRequisicao.hashCode());
	        
	        
	        return result;
	    }

	    /**
	     * Identity short-circuits to true, null gives false, and getClass comparison means a
	     * subclass instance never equals a LogDadosSessao, keeping the result symmetric. The field
	     * checks then return false at the first mismatch.
	     */
	    public boolean equals(Object obj) {
	        if (this == obj)
	            return true;
	        if (obj == null)
	            return false;
	        if (getClass() != obj.getClass())
	            return false;
	        LogDadosSessao other = (LogDadosSessao)obj;
	        // Each block follows the same rule: both null counts as equal, exactly one null as
	        // different, otherwise the value's own equals decides.
	        if (cadu == null) {
	            if (other.cadu != null)
	                return false;
	        }
	        else if (!cadu.equals(other.cadu))
	            return false;
	        if (codigoDispositivo == null) {
	            if (other.codigoDispositivo != null)
	                return false;
	        }
	        else if (!codigoDispositivo.equals(other.codigoDispositivo))
	            return false;
	        if (codigoEmpresa == null) {
	            if (other.codigoEmpresa != null)
	                return false;
	        }
	        else if (!codigoEmpresa.equals(other.codigoEmpresa))
	            return false;
	        if (codigoOperadora == null) {
	            if (other.codigoOperadora != null)
	                return false;
	        }
	        else if (!codigoOperadora.equals(other.codigoOperadora))
	            return false;
	        if (codigoProcurador == null) {
	            if (other.codigoProcurador != null)
	                return false;
	        }
	        else if (!codigoProcurador.equals(other.codigoProcurador))
	            return false;
	        // Delegates to the ICodigoUsuarioLog object's equals; with the implementations in this
	        // package that means reference identity, so two separately built codes with the same
	        // digits make the whole comparison false.
	        if (codigoUsuarioLog == null) {
	            if (other.codigoUsuarioLog != null)
	                return false;
	        }
	        else if (!codigoUsuarioLog.equals(other.codigoUsuarioLog))
	            return false;
	        if (controleSessao == null) {
	            if (other.controleSessao != null)
	                return false;
	        }
	        else if (!controleSessao.equals(other.controleSessao))
	            return false;
	        if (flagUsuario == null) {
	            if (other.flagUsuario != null)
	                return false;
	        }
	        else if (!flagUsuario.equals(other.flagUsuario))
	            return false;
	        // Compares the "" default as an ordinary value: a fresh instance equals another fresh
	        // one, but not one whose identifier was set to null.
	        if (identificadorEquipamento == null) {
	            if (other.identificadorEquipamento != null)
	                return false;
	        }
	        else if (!identificadorEquipamento.equals(other.identificadorEquipamento))
	            return false;
	        if (marcaDispositivoSeguranca == null) {
	            if (other.marcaDispositivoSeguranca != null)
	                return false;
	        }
	        else if (!marcaDispositivoSeguranca.equals(other.marcaDispositivoSeguranca))
	            return false;
	        if (midia == null) {
	            if (other.midia != null)
	                return false;
	        }
	        else if (!midia.equals(other.midia))
	            return false;
	        if (numeroCertificado == null) {
	            if (other.numeroCertificado != null)
	                return false;
	        }
	        else if (!numeroCertificado.equals(other.numeroCertificado))
	            return false;
	        if (numeroDispositivoSeguranca == null) {
	            if (other.numeroDispositivoSeguranca != null)
	                return false;
	        }
	        else if (!numeroDispositivoSeguranca.equals(other.numeroDispositivoSeguranca))
	            return false;
	        if (origemLogin == null) {
	            if (other.origemLogin != null)
	                return false;
	        }
	        else if (!origemLogin.equals(other.origemLogin))
	            return false;
	        if (segmento == null) {
	            if (other.segmento != null)
	                return false;
	        }
	        else if (!segmento.equals(other.segmento))
	            return false;
	        if (tecnologia == null) {
	            if (other.tecnologia != null)
	                return false;
	        }
	        else if (!tecnologia.equals(other.tecnologia))
	            return false;
	        if (tipoContrato == null) {
	            if (other.tipoContrato != null)
	                return false;
	        }
	        else if (!tipoContrato.equals(other.tipoContrato))
	            return false;
	        if (tipoDispositivo == null) {
	            if (other.tipoDispositivo != null)
	                return false;
	        }
	        else if (!tipoDispositivo.equals(other.tipoDispositivo))
	            return false;
	        if (tipoDispositivoSeguranca == null) {
	            if (other.tipoDispositivoSeguranca != null)
	                return false;
	        }
	        else if (!tipoDispositivoSeguranca.equals(other.tipoDispositivoSeguranca))
	            return false;
	        if (tipoUsuario == null) {
	            if (other.tipoUsuario != null)
	                return false;
	        }
	        else if (!tipoUsuario.equals(other.tipoUsuario))
	            return false;
	        // Last field checked, matching the last line of hashCode; it keeps the two methods
	        // covering the same fields.
	        if (portaRequisicao == null) {
	            if (other.portaRequisicao != null)
	                return false;
	        }
	        else if (!portaRequisicao.equals(other.portaRequisicao))
	            return false;
	        // Reached only when all the field comparisons above have matched.
	        return true;
	    }
}
